// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.minecraft.world.damagesource.DamageSource.
package net.minecraft.world.damagesource;

import javax.annotation.Nullable;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class DamageSource {
	private final ResourceKey<DamageType> type;
	@Nullable
	private final Entity directEntity;
	@Nullable
	private final Entity causingEntity;
	@Nullable
	private final Vec3 position;

	public DamageSource(ResourceKey<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity, @Nullable Vec3 position) {
		this.type = type;
		this.directEntity = directEntity;
		this.causingEntity = causingEntity;
		this.position = position;
	}

	public DamageSource(ResourceKey<DamageType> type, @Nullable Entity directEntity, @Nullable Entity causingEntity) {
		this(type, directEntity, causingEntity, null);
	}

	public DamageSource(ResourceKey<DamageType> type) {
		this(type, null, null, null);
	}

	/**
	 * The id here is the type's path, such as in_fire, while the real one is the DamageType's
	 * msgId, which can differ, such as inFire.
	 */
	public String getMsgId() { return type.location().getPath(); }
	@Nullable
	public Entity getDirectEntity() { return directEntity; }
	@Nullable
	public Entity getEntity() { return causingEntity; }

	@Nullable
	public Vec3 getSourcePosition() {
		return position != null ? position : directEntity != null ? directEntity.position() : null;
	}

	public boolean is(ResourceKey<DamageType> key) { return type == key; }
	public boolean is(TagKey<DamageType> tag) { return DamageSources.hasTag(type, tag); }

	@Override
	public String toString() { return "DamageSource (" + getMsgId() + ")"; }
}
