package components;

import di.DependencyResolver;

/** Builds a component's instance from its resolved dependencies. */
public interface InstanceFactory {
    Object create(DependencyResolver resolver);
}
