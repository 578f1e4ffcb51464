// Stand-in for LaunchWrapper's Launch: the game's class loader, set by the host.
package net.minecraft.launchwrapper;

public class Launch {
	public static LaunchClassLoader classLoader;
}
