// Stand-in for Minecraft's World; that its class can be read tells the coremod that the game is deobfuscated.
package net.minecraft.world;

public class World {}
