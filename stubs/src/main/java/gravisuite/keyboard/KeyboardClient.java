// Stand-in for GraviSuite's client keyboard: key checks of its own, which the coremod replaces, and the mode key
// that it records as sent.
package gravisuite.keyboard;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public class KeyboardClient {
	public static boolean lastKeyModeState;
	public static final List<EntityPlayer> modeKeysSent = new ArrayList<EntityPlayer>();

	public static boolean isBoostKeyDown(EntityPlayer player) {
		return false;
	}

	public static boolean isAltKeyDown(EntityPlayer player) {
		return false;
	}

	public static boolean isModeKeyPress(EntityPlayer player) {
		return false;
	}

	public static boolean isJumpKeyDown(EntityPlayer player) {
		return false;
	}

	public static boolean isSneakKeyDown(EntityPlayer player) {
		return false;
	}

	public static void sendModeKey(EntityPlayer player) {
		modeKeysSent.add(player);
	}
}
