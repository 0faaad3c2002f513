// Stand-in for Minecraft's Component: only translatable text.
package net.minecraft.network.chat;

import net.minecraft.network.chat.contents.TranslatableContents;

public interface Component {
    static Component m_237115_(String key) {
        TranslatableContents contents = new TranslatableContents(key);
        return () -> contents;
    }

    TranslatableContents m_214077_();

    default String getString() {
        // Returns the key itself here; Minecraft returns the translated text.
        return m_214077_().m_237508_();
    }
}
