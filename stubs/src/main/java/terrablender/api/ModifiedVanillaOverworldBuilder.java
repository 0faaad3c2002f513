// Stand-in for TerraBlender's ModifiedVanillaOverworldBuilder: the swaps asked for; none here.
package terrablender.api;

public class ModifiedVanillaOverworldBuilder {
}
