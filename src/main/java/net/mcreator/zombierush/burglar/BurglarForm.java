/*
 * Keeps three values in a burglar's persistent data: whether it carries a door, the door's type
 * and its health, with each value normalised on read and write. set makes the change on the
 * server, then refreshes movement and publishes the new state.
 */
package net.mcreator.zombierush.burglar;

import java.util.List;

import net.mcreator.zombierush.entity.ZombieburglarEntity;
import net.minecraft.nbt.CompoundTag;

/** One strictly validated, persistently synchronised door-carrying fact. */
public final class BurglarForm {
	public static final String HAS_DOOR="zr_burglar_has_door";public static final String DOOR_TYPE="zr_burglar_door_type";public static final String DOOR_HEALTH="zr_burglar_door_health";
	public static final float MAX_DOOR_HEALTH=25f;
	public static final List<String> DOOR_TYPES=List.of("oak","acacia","birch","dark_oak","jungle","spruce");
	private BurglarForm(){}
	/**
	 * Null or unknown types become oak.
	 */
	public static String normalize(String type){return type!=null&&DOOR_TYPES.contains(type)?type:"oak";}
	public static boolean hasDoor(ZombieburglarEntity mob){return mob.getPersistentData().getBoolean(HAS_DOOR);}
	public static String doorType(ZombieburglarEntity mob){return normalize(mob.getPersistentData().getString(DOOR_TYPE));}
	/**
	 * No door means 0 health; NaN or infinite values become 25 and others are clamped, so 30 gives
	 * 25 and -3 gives 0.
	 */
	public static float normalizeHealth(boolean hasDoor,float health){return !hasDoor?0:Float.isFinite(health)?Math.max(0,Math.min(MAX_DOOR_HEALTH,health)):MAX_DOOR_HEALTH;}
	public static float doorHealth(ZombieburglarEntity mob){CompoundTag data=mob.getPersistentData();return normalizeHealth(hasDoor(mob),data.contains(DOOR_HEALTH)?data.getFloat(DOOR_HEALTH):MAX_DOOR_HEALTH);}
	/** Writes the normalised form into the given tag, keeping any existing door health. */
	public static void write(CompoundTag data,boolean hasDoor,String type){
		// Existing health survives only if the tag already records a door and a health value;
		// otherwise it restarts at 25.
		float health=data.getBoolean(HAS_DOOR)&&data.contains(DOOR_HEALTH)?data.getFloat(DOOR_HEALTH):MAX_DOOR_HEALTH;
		data.putBoolean(HAS_DOOR,hasDoor);data.putString(DOOR_TYPE,normalize(type));data.putFloat(DOOR_HEALTH,normalizeHealth(hasDoor,health));
	}
	public static void set(ZombieburglarEntity mob,boolean hasDoor,String type){
		// Calling this on the client throws; changed compares the stored flag before it is
		// overwritten.
		if(mob.level().isClientSide())throw new IllegalStateException("Burglar form is server-authoritative");boolean changed=hasDoor(mob)!=hasDoor;
		// The health kept by write is overridden here, so a form set through this method always
		// starts at 25 with a door or 0 without.
		write(mob.getPersistentData(),hasDoor,type);mob.getPersistentData().putFloat(DOOR_HEALTH,hasDoor?MAX_DOOR_HEALTH:0);
		// Gaining or changing the door cancels current combat; movement is then refreshed and synchronised.
		if(hasDoor||changed)BurglarCombat.cancel(mob);BurglarAttributes.movement(mob);BurglarSync.publish(mob);
	}
}
