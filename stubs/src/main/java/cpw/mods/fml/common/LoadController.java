// Stand-in for FML's LoadController, which the host hands to each container's registerBus.
package cpw.mods.fml.common;

public class LoadController {}
