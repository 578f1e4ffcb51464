// Stand-in for Minecraft's client: the loaded world and player, null while none is loaded.
package net.minecraft.client;

import net.minecraft.client.entity.EntityClientPlayerMP;
import net.minecraft.client.multiplayer.WorldClient;

public class Minecraft {
	public WorldClient theWorld;
	public EntityClientPlayerMP thePlayer;
}
