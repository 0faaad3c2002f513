// Stand-in for Minecraft's Player: abilities, inventory, the menu it has open and what it drops. Its
// attributes are the host's player defaults.
package net.minecraft.world.entity.player;

import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends LivingEntity {
    private static final EntityType<Player> TYPE = EntityType.Builder.<Player>m_20704_(null, null).m_20712_("player");

    static {
        DefaultAttributes.put(TYPE, AttributeSupplier.m_22244_().m_22268_(Attributes.f_22276_, 20.0D).m_22265_());
    }

    public AbstractContainerMenu f_36096_;
    private final Abilities abilities = new Abilities();
    private final Inventory inventory = new Inventory();
    private int containerCounter;

    public Player(Level level) {
        super(TYPE, level);
    }

    public Abilities m_150110_() {
        return abilities;
    }

    public Inventory m_150109_() {
        return inventory;
    }

    /** Throws the stack into the level where the player stands. */
    public ItemEntity m_36176_(ItemStack stack, boolean traceItem) {
        // Gives an entity even for an empty stack; Minecraft returns null then.
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }

    public void m_5893_(MenuProvider menu) {
        if (menu != null) {
            // Ids count up without wrapping; Minecraft's server player cycles them from 1 to 100.
            f_36096_ = menu.m_7208_(++containerCounter, inventory, this);
        }
    }
}
