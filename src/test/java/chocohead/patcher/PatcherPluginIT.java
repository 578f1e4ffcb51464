package chocohead.patcher;

import static org.junit.Assert.*;

import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import example.Host;

import ic2.api.item.IC2Items;
import ic2.api.util.IKeyboard;
import ic2.api.util.Keys;

import java.io.File;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.launchwrapper.IClassTransformer;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.core.Appender;
import org.apache.logging.log4j.core.LogEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.AbstractAppender;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Loads the built coremod jar in the example host, with the mods' stand-ins where a test gives them. */
public class PatcherPluginIT {
	/**
	 * new File(null) throws a NullPointerException, so the class fails to initialise unless the
	 * "coremod" and "mods" system properties are both set.
	 */
	private static final File coremod = new File(System.getProperty("coremod"));
	private static final File mods = new File(System.getProperty("mods"));
	private static final List<String> log = new ArrayList<String>();

	@BeforeClass
	public static void listen() {
		Appender appender = new AbstractAppender("test", null, null) {
			@Override
			public void append(LogEvent event) {
				log.add(event.getLevel() + " " + event.getMessage().getFormattedMessage());
			}
		};
		// In Log4j 2 an appender that has not been started receives no events, so this call must
		// come before any logging.
		appender.start();
		((Logger) LogManager.getLogger("Patcher")).addAppender(appender);
		((Logger) LogManager.getLogger("ChocoPatcher")).addAppender(appender);
	}

	@Before
	public void clearLog() {
		// Keeps log checks limited to the lines logged by the current test.
		log.clear();
	}

	/**
	 * Both ids map to the same jar, so Loader reports both mods as loaded and the host puts that
	 * jar's URL on the loader twice.
	 */
	private static Host withMods() throws Exception {
		Map<String, File> given = new HashMap<String, File>();
		given.put("GraviSuite", mods);
		given.put("AdvancedSolarPanel", mods);
		Host host = new Host(coremod, given);
		host.start();
		return host;
	}

	private static Class<?> type(Host host, String name) throws ClassNotFoundException {
		// Initialising the class runs its static fields, and loading it through the host's loader
		// sends its bytes through the coremod's transformer first.
		return Class.forName(name, true, host.loader);
	}

	private static List<Object> lastRecipe() {
		// The stub GameRegistry keeps only the ingredient arrays, so this is the pattern strings,
		// keys and stacks of the latest recipe; with no recipe yet, get(-1) throws.
		return Arrays.asList(GameRegistry.recipes.get(GameRegistry.recipes.size() - 1));
	}

	@Test
	public void loadsAsCoremodFromItsManifest() throws Exception {
		Host host = new Host(coremod, Collections.<String, File>emptyMap());
		assertEquals("chocohead.patcher.PatcherPlugin", host.plugin.getClass().getName());
		assertSame(host.loader, host.plugin.getClass().getClassLoader());
		// The only transformer is an instance of the plugin class itself, so the plugin doubles as
		// its own transformer.
		assertEquals(1, host.loader.getTransformers().size());
		IClassTransformer transformer = host.loader.getTransformers().get(0);
		assertSame(host.plugin.getClass(), transformer.getClass());
		byte[] world = host.loader.getClassBytes("net.minecraft.world.World");
		// Getting the same array back shows that classes the coremod does not target pass through
		// unchanged.
		assertSame(world, transformer.transform("net.minecraft.world.World", "net.minecraft.world.World", world));
	}

	@Test
	public void containerIsActiveAndTakesTheModLog() throws Exception {
		Host host = new Host(coremod, Collections.<String, File>emptyMap());
		// The stub container's registerBus returns false, so true here shows the coremod's
		// container overrides it.
		assertTrue(host.active);
		assertEquals("ChocoPatcher", host.container.getMetadata().modId);
		host.start();
		// The field is static and is set only when preInit is posted, which is why start() must
		// run first.
		Object logger = host.container.getClass().getField("logger").get(null);
		assertEquals("ChocoPatcher", ((org.apache.logging.log4j.Logger) logger).getName());
	}

	@Test
	public void namesGraviSuiteObjects() throws Exception {
		Class<?> gravi = type(withMods(), "gravisuite.GraviSuite");
		assertEquals("Sonic Launcher", LanguageRegistry.names.get(gravi.getField("sonicLauncher").get(null)));
		assertEquals("Relocator Portal", LanguageRegistry.names.get(gravi.getField("blockRelocatorPortal").get(null)));
	}

	@Test
	public void namesOnlyWithGraviSuiteAndGoOnWithoutItsClass() throws Exception {
		int named = LanguageRegistry.names.size();
		new Host(coremod, Collections.singletonMap("AdvancedSolarPanel", mods)).start();
		// First host: GraviSuite is not a loaded mod, so naming must be skipped without any
		// warning.
		assertFalse(log.toString().contains("WARN"));
		// Second host: GraviSuite is listed, but its jar is the coremod itself, so the GraviSuite
		// class can't be found. Naming must log the warning and add no names.
		new Host(coremod, Collections.singletonMap("GraviSuite", coremod)).start();
		assertEquals(named, LanguageRegistry.names.size());
		assertTrue(log.contains("WARN Issue trying to fix Gravisuite names:"));
	}

	/**
	 * Runs the transformed afterModsLoaded, then checks each looked-up IC2 name. IC2Items returns
	 * the same stack for a name every time, so a patched ingredient is a different stack of the
	 * same Item with size 1 and meta 1. If no ingredient matches, fixed stays null and the size
	 * check fails with a NullPointerException.
	 */
	private static void assertRecipeFixed(Host host, String mod, String... looked) throws Exception {
		type(host, mod).getMethod("afterModsLoaded").invoke(null);
		List<Object> recipe = lastRecipe();
		for (String name : looked) {
			ItemStack original = IC2Items.getItem(name);
			ItemStack fixed = null;
			for (Object ingredient : recipe) {
				if (ingredient instanceof ItemStack && ((ItemStack) ingredient).getItem() == original.getItem()) {
					fixed = (ItemStack) ingredient;
				}
			}
			assertNotSame(original, fixed);
			assertEquals(1, fixed.stackSize);
			assertEquals(1, fixed.getItemDamage());
		}
		// ItemStack does not override equals, so contains proves that the advancedCircuit lookup
		// is left as the very IC2 stack.
		assertTrue(recipe.contains(IC2Items.getItem("advancedCircuit")));
	}

	@Test
	public void fixesAdvancedSolarPanelRecipe() throws Exception {
		assertRecipeFixed(withMods(), "advsolar.common.AdvancedSolarPanel", "reactorReflectorThick");
		assertTrue(log.contains("INFO Suceeded in transforming AdvancedSolarPanel (1 recipe item)"));
	}

	@Test
	public void fixesGraviSuiteRecipe() throws Exception {
		assertRecipeFixed(withMods(), "gravisuite.GraviSuite", "reactorCoolantSix", "reactorHeatSwitchDiamond", "reactorVentDiamond");
		// The count in the message matches the three names checked.
		assertTrue(log.contains("INFO Suceeded in transforming GraviSuite (3 recipe items)"));
	}

	@Test
	public void recipeClassWithoutTheConstantsStaysWorking() throws Exception {
		Host host = withMods();
		String name = "advsolar.common.AdvancedSolarPanel";
		// The transformer chooses its patches by the name passed in. Here it runs the
		// AdvancedSolarPanel patch over GraviSuite's bytes, which lack that lookup, so it must log
		// the failure and still return usable bytes.
		byte[] out = host.loader.getTransformers().get(0).transform(name, name, host.loader.getClassBytes("gravisuite.GraviSuite"));
		assertTrue(log.contains("INFO Error finding any ASP items to fix"));
		// A throwaway child loader is needed because host.loader already holds a class of that
		// name. The null name lets defineClass take the name from the bytes.
		Class<?> unpatched = new ClassLoader(host.loader) {
			Class<?> define(byte[] bytes) {
				return defineClass(null, bytes, 0, bytes.length);
			}
		}.define(out);
		unpatched.getMethod("afterModsLoaded").invoke(null);
		// The unpatched lookup still yields IC2's own reactorCoolantSix stack.
		assertTrue(lastRecipe().contains(IC2Items.getItem("reactorCoolantSix")));
	}

	@Test
	public void prefixesItemNames() throws Exception {
		Class<?> items = type(withMods(), "gravisuite.ItemSimpleItems");
		Item item = (Item) items.newInstance();
		// The stub returns "core" for meta 1, so the "item." prefix must come from the patch.
		assertEquals("item.core", items.getMethod("getUnlocalizedName", ItemStack.class).invoke(item, new ItemStack(item, 1, 1)));
	}

	@Test
	public void dropsTheExtensionOfThePortalIcon() throws Exception {
		Object block = type(withMods(), "gravisuite.BlockRelocatorPortal").newInstance();
		block.getClass().getMethod("registerBlockIcons").invoke(block);
		// The stub sets "gravisuite:block_side.png", so only the extension must be gone.
		assertEquals("gravisuite:block_side", block.getClass().getField("iconName").get(block));
	}

	@Test
	public void keysAnswerIC2Keyboard() throws Exception {
		final Set<String> down = new HashSet<String>(Arrays.asList("isBoostKeyDown", "isJumpKeyDown", "isModeSwitchKeyDown"));
		// The proxy answers true only for the method names held in down, so the test can press and
		// release keys by editing that set.
		Keys.instance = (IKeyboard) Proxy.newProxyInstance(IKeyboard.class.getClassLoader(), new Class<?>[] {IKeyboard.class}, (proxy, method, args) -> down.contains(method.getName()));
		Class<?> keys = type(withMods(), "gravisuite.keyboard.KeyboardClient");
		EntityPlayer player = new EntityPlayer();
		// Boost and jump are in down and alt and sneak are not, so each result must come from
		// Keys.instance rather than from the stub's constant false.
		for (String check : new String[] {"isBoostKeyDown", "isAltKeyDown", "isJumpKeyDown", "isSneakKeyDown"}) {
			assertEquals(check, down.contains(check), keys.getMethod(check, EntityPlayer.class).invoke(null, player));
		}

		Method mode = keys.getMethod("isModeKeyPress", EntityPlayer.class);
		// Each host defines the gravisuite classes anew from the mods jar, so this list and
		// lastKeyModeState start fresh.
		List<?> sent = (List<?>) keys.getField("modeKeysSent").get(null);
		assertEquals(true, mode.invoke(null, player));
		// While the key stays held, the call still returns true, but the key is sent only once.
		assertEquals(true, mode.invoke(null, player));
		assertEquals(Collections.singletonList(player), sent);
		down.remove("isModeSwitchKeyDown");
		// On release the call returns false and clears lastKeyModeState, so pressing again counts
		// as a new press and sends a second time.
		assertEquals(false, mode.invoke(null, player));
		assertEquals(false, keys.getField("lastKeyModeState").get(null));
		down.add("isModeSwitchKeyDown");
		mode.invoke(null, player);
		assertEquals(2, sent.size());
	}

	@Test
	public void clientTickSendsKeysOnlyInAWorld() throws Exception {
		Host host = withMods();
		Object keyboard = type(host, "gravisuite.GraviSuite").getField("keyboard").get(null);
		List<?> updates = (List<?>) keyboard.getClass().getField("keyUpdates").get(keyboard);
		Class<?> tick = type(host, "gravisuite.client.ClientTickHandler");
		Minecraft mc = (Minecraft) tick.getField("mc").get(null);
		// The stub Minecraft starts with a null world and player, so a tick now must send nothing.
		tick.getMethod("onTickClient").invoke(null);
		assertTrue(updates.isEmpty());
		mc.theWorld = new WorldClient();
		mc.thePlayer = new EntityClientPlayerMP();
		tick.getMethod("onTickClient").invoke(null);
		// Once a world and player are set, a tick sends exactly one update, for that player,
		// through GraviSuite's keyboard.
		assertEquals(Collections.singletonList(mc.thePlayer), updates);
	}
}
