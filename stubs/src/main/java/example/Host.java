// Example host, not FML: does FML's part in loading a coremod jar, in FML's order, and no more.
// Usage: Host coremod.jar [ModId=path/to/mod.jar ...]
package example;

import com.google.common.eventbus.EventBus;

import cpw.mods.fml.common.DummyModContainer;
import cpw.mods.fml.common.LoadController;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.registry.LanguageRegistry;
import cpw.mods.fml.relauncher.IFMLLoadingPlugin;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

import net.minecraft.launchwrapper.Launch;
import net.minecraft.launchwrapper.LaunchClassLoader;

public final class Host {
	public final LaunchClassLoader loader;
	public final IFMLLoadingPlugin plugin;
	public final DummyModContainer container;
	public final EventBus bus = new EventBus();
	public final boolean active;

	public Host(File coremod, Map<String, File> mods) throws Exception {
		List<URL> urls = new ArrayList<URL>();
		urls.add(coremod.toURI().toURL());
		for (File mod : mods.values()) {
			urls.add(mod.toURI().toURL());
		}
		loader = new LaunchClassLoader(urls.toArray(new URL[0]));
		Launch.classLoader = loader;

		String pluginClass;
		try (JarFile jar = new JarFile(coremod)) {
			pluginClass = jar.getManifest().getMainAttributes().getValue("FMLCorePlugin");
		}
		plugin = (IFMLLoadingPlugin) Class.forName(pluginClass, true, loader).newInstance();
		for (String transformer : plugin.getASMTransformerClass()) {
			loader.registerTransformer(transformer);
		}
		if (plugin.getSetupClass() != null || plugin.getAccessTransformerClass() != null) {
			// FML runs a coremod's setup class and access transformer; this host refuses any
			// plugin that names either one.
			throw new UnsupportedOperationException("This host runs no setup class and no access transformer");
		}
		plugin.injectData(new HashMap<String, Object>());

		container = (DummyModContainer) Class.forName(plugin.getModContainerClass(), true, loader).newInstance();
		active = container.registerBus(bus, new LoadController());

		Loader.mods = mods.keySet();
		for (File mod : mods.values()) {
			try (JarFile jar = new JarFile(mod)) {
				for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements();) {
					String name = entries.nextElement().getName();
					if (name.endsWith(".class")) {
						Class.forName(name.substring(0, name.length() - 6).replace('/', '.'), false, loader);
					}
				}
			}
		}
	}

	public void start() {
		bus.post(new FMLPreInitializationEvent(container.getMetadata().modId));
		bus.post(new FMLPostInitializationEvent());
	}

	public static void main(String[] args) throws Exception {
		Map<String, File> mods = new LinkedHashMap<String, File>();
		for (int i = 1; i < args.length; i++) {
			String[] mod = args[i].split("=", 2);
			mods.put(mod[0], new File(mod[1]));
		}
		Host host = new Host(new File(args[0]), mods);
		System.out.println("Mod container " + host.container.getMetadata().modId + (host.active ? " is active" : " is not active"));
		host.start();
		System.out.println("Names given: " + LanguageRegistry.names.values());
	}
}
