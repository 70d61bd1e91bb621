package components;

/** A dependency one component hands to another. */
public class Dependency {
}
