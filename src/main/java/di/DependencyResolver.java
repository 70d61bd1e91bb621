package di;

/** Hands a component factory the instance registered for a type. */
public interface DependencyResolver {
    Object get(Class<?> type);
}
