package settings;

/** The crash reporter's settings, handed along with each fatal event. */
public interface SettingsProvider {
}
