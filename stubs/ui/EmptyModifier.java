// Compose stand-in: ui.EmptyModifier is the empty Modifier (Modifier.Companion) under the readable names the code uses (also imported as ModifierCompanion, ui.modifier.BaseModifier).
package ui;

import androidx.compose.ui.Modifier;

public final class EmptyModifier {
    private EmptyModifier() {}

    public static final Modifier INSTANCE = Modifier.Companion;
    public static final Modifier instance = Modifier.Companion;
    public static final Modifier EMPTY = Modifier.Companion;
}
