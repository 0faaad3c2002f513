/*
 * Names each tree shape the generator can build, one constant per shape.
 */
package com.rentalix.natura.world.tree;

public enum NaturaTreeType {
   MAPLE,
   SILVERBELL,
   AMARANTH,
   TIGER,
   WILLOW,
   EUCALYPTUS,
   HOPSEED,
   SAKURA,
   REDWOOD,
   GHOSTWOOD,
   BLOODWOOD,
   DARKWOOD,
   FUSEWOOD
}
