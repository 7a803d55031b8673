// Stand-in for the Flutter embedding's TextInputPlugin input target type (renamed).
package io.flutter.plugin.editing;

public enum j {
    FRAMEWORK_CLIENT,
    VIRTUAL_DISPLAY_PLATFORM_VIEW,
    PHYSICAL_DISPLAY_PLATFORM_VIEW
}
