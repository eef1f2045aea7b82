/*
 * Builds a PackageInfoCollector from the dependency container. It reads one Boolean by the name
 * extended_package_information, then six readers registered under the default qualifier
 * (permissions, signatures, install source, accessibility services, overlays and launcher), and
 * passes them in that order.
 */
package packageinfo

import accessibility.AccessibilityServiceReader
import y.DefaultQualifier.INSTANCE as DefaultQualifier
import y.Container as DependencyScope
import y.StringKey as NamedQualifier
import installsource.InstallSourceReader
import kotlin.jvm.internal.Lambda
import launcher.LauncherReader
import overlay.OverlayReader
import permissions.PermissionReader
import signatures.SignatureReader

object PackageInfoCollectorFactory : Lambda<PackageInfoCollector>(1), (DependencyScope) -> PackageInfoCollector {
    override fun invoke(provider: DependencyScope): PackageInfoCollector {
        // This Boolean is looked up by name rather than by type alone, because several
        // configuration flags share the Boolean type.
        return PackageInfoCollector(provider.get(Boolean::class, NamedQualifier("extended_package_information")),
            provider.get(PermissionReader::class, DefaultQualifier), provider.get(SignatureReader::class, DefaultQualifier),
            provider.get(InstallSourceReader::class, DefaultQualifier), provider.get(AccessibilityServiceReader::class, DefaultQualifier),
            provider.get(OverlayReader::class, DefaultQualifier), provider.get(LauncherReader::class, DefaultQualifier))
    }
}
