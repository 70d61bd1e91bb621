package breadcrumbs;

import crashlytics.BreadcrumbHandler;

/** Feeds breadcrumbs to the handler it is given. */
public interface BreadcrumbSource {
    void registerBreadcrumbHandler(BreadcrumbHandler handler);
}
