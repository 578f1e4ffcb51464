// Stand-in for GraviSuite's keyboard: records each key update that would go to the server.
package gravisuite.keyboard;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;

public class Keyboard {
	public final List<EntityPlayer> keyUpdates = new ArrayList<EntityPlayer>();

	public void sendKeyUpdate(EntityPlayer player) {
		keyUpdates.add(player);
	}
}
