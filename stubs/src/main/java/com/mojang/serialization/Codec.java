// Stand-in for DataFixerUpper's com.mojang.serialization.Codec: the mod only passes one along.
package com.mojang.serialization;

public interface Codec<A> {
}
