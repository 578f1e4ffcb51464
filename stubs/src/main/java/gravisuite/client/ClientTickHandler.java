// Stand-in for GraviSuite's client tick handler, whose tick the coremod replaces.
package gravisuite.client;

import net.minecraft.client.Minecraft;

public class ClientTickHandler {
	public static Minecraft mc = new Minecraft();

	public static void onTickClient() {}
}
