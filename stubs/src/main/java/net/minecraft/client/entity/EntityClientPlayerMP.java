// Stand-in for Minecraft's client player.
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;

public class EntityClientPlayerMP extends EntityPlayer {}
