// Stand-in for FML's Loader: knows which mods the host has loaded.
package cpw.mods.fml.common;

import java.util.Collections;
import java.util.Set;

public class Loader {
	/** The ids of the mods that the host has loaded. */
	public static Set<String> mods = Collections.emptySet();

	public static boolean isModLoaded(String modId) {
		return mods.contains(modId);
	}
}
