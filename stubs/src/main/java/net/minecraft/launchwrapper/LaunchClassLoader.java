// Stand-in for LaunchWrapper's class loader: loads each class found in its own URLs itself, through every
// registered transformer in turn, and takes all else from the loader that loaded this stand-in.
package net.minecraft.launchwrapper;

import com.google.common.io.Resources;

import java.io.IOException;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;

public class LaunchClassLoader extends URLClassLoader {
	private final List<IClassTransformer> transformers = new ArrayList<IClassTransformer>();

	public LaunchClassLoader(URL[] sources) {
		super(sources, LaunchClassLoader.class.getClassLoader());
	}

	public void registerTransformer(String transformerClassName) throws ReflectiveOperationException {
		// LaunchWrapper logs a transformer that fails to load; this stub throws.
		transformers.add((IClassTransformer) loadClass(transformerClassName).newInstance());
	}

	public List<IClassTransformer> getTransformers() {
		return transformers;
	}

	public byte[] getClassBytes(String name) throws IOException {
		URL url = getResource(name.replace('.', '/') + ".class");
		return url == null ? null : Resources.toByteArray(url);
	}

	@Override
	protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
		synchronized (getClassLoadingLock(name)) {
			Class<?> loaded = findLoadedClass(name);
			if (loaded != null) {
				return loaded;
			}
			URL url = findResource(name.replace('.', '/') + ".class");
			if (url == null) {
				return super.loadClass(name, resolve);
			}
			try {
				byte[] bytes = Resources.toByteArray(url);
				for (IClassTransformer transformer : transformers) {
					bytes = transformer.transform(name, name, bytes);
				}
				return defineClass(name, bytes, 0, bytes.length);
			} catch (IOException e) {
				throw new ClassNotFoundException(name, e);
			}
		}
	}
}
