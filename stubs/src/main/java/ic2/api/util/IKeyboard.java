// Stand-in for IC2's keyboard API: the key checks that the coremod's injected code calls.
package ic2.api.util;

import net.minecraft.entity.player.EntityPlayer;

public interface IKeyboard {
	boolean isAltKeyDown(EntityPlayer player);

	boolean isBoostKeyDown(EntityPlayer player);

	boolean isJumpKeyDown(EntityPlayer player);

	boolean isModeSwitchKeyDown(EntityPlayer player);

	boolean isSneakKeyDown(EntityPlayer player);
}
