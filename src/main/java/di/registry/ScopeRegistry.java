/*
 * Describes one Koin dependency scope: a random UUID identity, a root flag, and collections for
 * types, definitions, keys and children. Equality and hashing use only the id, so two registries
 * are equal exactly when their UUID strings match, whatever they contain. register files an
 * InstanceFactory in definitions under the index key built from its bean's primary type, qualifier
 * and scope qualifier.
 */
package di.registry;

import org.koin.core.definition.BeanDefinitionKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.UUID;

import org.koin.core.instance.InstanceFactory;

public final class ScopeRegistry {
    public final boolean isRoot;
    public final String id;
    public final HashSet types;
    public final HashMap definitions;
    public final HashSet keys;
    public final ArrayList children;

    public ScopeRegistry(boolean isRoot) {
        this.isRoot = isRoot;
        // A new random UUID is drawn for each instance, so separately built registries compare
        // unequal even when their contents match.
        String uuid = UUID.randomUUID().toString();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
        this.id = uuid;
        this.types = new HashSet<>();
        this.definitions = new HashMap<>();
        this.keys = new HashSet<>();
        this.children = new ArrayList<>();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return kotlin.jvm.internal.Intrinsics.areEqual(this.id, ((ScopeRegistry) obj).id);
    }

    @Override
    public final int hashCode() {
        return this.id.hashCode();
    }

    public final void register(InstanceFactory factory) {
        org.koin.core.definition.BeanDefinition definition = factory.getBeanDefinition();
        // Two factories with the same primary type and both qualifiers produce the same key, so
        // the later one replaces the earlier in the map.
        String mapping = BeanDefinitionKt.indexKey(definition.getPrimaryType(), definition.getQualifier(), definition.getScopeQualifier());
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapping, "mapping");
        this.definitions.put(mapping, factory);
    }
}
