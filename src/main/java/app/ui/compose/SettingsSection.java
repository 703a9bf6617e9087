/*
 * Settings entry exposing an optional boxed header int, which may be null, together with its list
 * of rows.
 */
package app.ui.compose;

import java.util.List;

public abstract class SettingsSection extends SettingsEntry {
    public abstract Integer headerRes();

    public abstract List rows();
}
