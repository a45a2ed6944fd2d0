/*
 * Implements the splash, navigation and version-check interfaces. createDefault looks up a
 * ServiceKey in the given ConfigState and returns a new ServiceDefaults built with 0. checkVersion
 * fills a VersionResult from the installed and required versions a VersionSource reports.
 */
package config;

import android.content.Context;

import components.ConfigState;

import navigation.NavRoutes;

import selection.VersionResult;

import services.ServiceDefaults;
import services.ServiceKey;

import splash.SplashController;

import versions.VersionCheck;
import versions.VersionSource;

public final class ServiceConfigurator implements SplashController, NavRoutes, VersionCheck{
    @Override
    public Object createDefault(ConfigState state){
        Object defaults = ServiceDefaults.DEFAULT;
        ServiceKey key = (ServiceKey) state.getService(
            ServiceKey.class
        );
        return new ServiceDefaults(0);
    }

    @Override
    public VersionResult checkVersion(Context context, String registeredService, VersionSource source){
        var result = new VersionResult();
        result.installed = source.installedVersion(context, registeredService);
        // The last argument to requiredVersion is true only when no installed version was found,
        // that is, when installed is 0.
        if(result.installed != 0)
            result.required = source.requiredVersion(context, registeredService, false);
        else result.required = source.requiredVersion(context, registeredService, true);
        // 0 when neither version exists, -1 when the installed one is at least the required one, else 1.
        result.status = result.installed >= result.required ? -1 : 1;
        // Example: installed 0 and required 0 first give -1, because 0 >= 0, and this line then
        // resets the status to 0.
        if(result.installed == 0 && result.required == 0) result.status = 0;
        return result;
    }
}
