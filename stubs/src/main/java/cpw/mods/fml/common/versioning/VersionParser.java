// Stand-in for FML's VersionParser: a reference is "ModId" or "ModId@range"; this stand-in keeps the mod id.
package cpw.mods.fml.common.versioning;

public class VersionParser {
	public static String parseVersionReference(String reference) {
		return reference.split("@", 2)[0].trim();
	}
}
