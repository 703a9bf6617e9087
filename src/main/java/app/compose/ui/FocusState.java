/*
 * Three focus states, splitting the unfocused case by whether the content is empty.
 */
package app.compose.ui;

public enum FocusState {
    Focused,
    UnfocusedEmpty,
    UnfocusedNotEmpty;
}
