// Stand-in for Fabric Loader's Knot class loader: defines game and mod classes itself, passing
// their bytes through the mixin transformer; libraries and the launcher come from the parent.
package net.fabricmc.loader.impl.launch;

import java.io.*;
import java.util.List;

import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

class GameClassLoader extends ClassLoader {
    private static final List<String> PARENT_FIRST = List.of("java.", "javax.", "jdk.", "sun.", "org.spongepowered.",
            "org.objectweb.", "com.google.", "org.slf4j.", "org.joml.", "net.fabricmc.loader.");

    private final IMixinTransformer transformer;

    GameClassLoader(ClassLoader parent, IMixinTransformer transformer) {
        super(parent);
        this.transformer = transformer;
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        if (PARENT_FIRST.stream().anyMatch(name::startsWith)) { return super.loadClass(name, resolve); }
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            if (loaded == null) {
                byte[] bytes;
                // The bytes come from the parent's resources, but the class is defined by this
                // loader after the mixin transformer runs, so classes it refers to also load here.
                try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                    if (in == null) throw new ClassNotFoundException(name);
                    bytes = transformer.transformClassBytes(name, name, in.readAllBytes());
                } catch (IOException e) {
                    throw new ClassNotFoundException(name, e);
                }
                loaded = defineClass(name, bytes, 0, bytes.length);
            }
            if (resolve) resolveClass(loaded);
            return loaded;
        }
    }
}
