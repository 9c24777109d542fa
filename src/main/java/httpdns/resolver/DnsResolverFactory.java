/*
 * Lazily creates one DnsResolver per concrete class through reflection on that class's no-argument
 * constructor, and keeps it. getInstance is synchronized on the class object, and the inner block
 * also locks the map, so repeated calls for a class return the same stored instance.
 */
package httpdns.resolver;

import app.net.util.Logger;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;

public class DnsResolverFactory {
    public static HashMap<Class<? extends DnsResolver>, DnsResolver> instances = new HashMap<>();

    public static synchronized DnsResolver getInstance(Class<? extends DnsResolver> clazz){
        DnsResolver instance = instances.get(clazz);
        if (instance == null) {
            synchronized (instances) {
                instance = instances.get(clazz);
                if (instance == null) {
                    try {
                        // setAccessible lets a private no-argument constructor be used, while a
                        // class with no such constructor fails here.
                        Constructor<? extends DnsResolver> c = clazz.getDeclaredConstructor();
                        c.setAccessible(true);
                        instance = c.newInstance();
                        instances.put(clazz,instance);
                    } catch (NoSuchMethodException e) {
                        Logger.error("HttpDnsService",e.getMessage());
                    } catch (IllegalAccessException e) {
                        Logger.error("HttpDnsService",e.getMessage());
                    } catch (InstantiationException e) {
                        Logger.error("HttpDnsService",e.getMessage());
                    } catch (InvocationTargetException e) {
                        Logger.error("HttpDnsService",e.getMessage());
                    }
                }
            }
        }
        return instance;
    }
}
