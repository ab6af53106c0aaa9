// Stand-in for Paper's RegistryBuilderFactory.
package io.papermc.paper.registry;

public interface RegistryBuilderFactory<T, B> {
    B empty();
}
