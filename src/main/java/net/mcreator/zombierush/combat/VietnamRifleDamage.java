/*
 * Tags pellets fired by a Vietnam soldier as rifle rounds, cancels their damage to allies, and
 * raises their damage to anything else by 20 percent.
 */
package net.mcreator.zombierush.combat;

import net.mcreator.zombierush.entity.VintovkaPelletEntity;
import net.mcreator.zombierush.entity.ZombieVietnamSoldierEntity;
import net.neoforged.bus.api.EventPriority;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.living.LivingIncomingDamageEvent;

/**
 * The server stores the tag in persistent data so the pellet still counts once getOwner stops
 * returning a soldier. protectAllies runs at HIGHEST, so an ally hit is canceled before incoming
 * turns 5 damage into 6.
 */
@EventBusSubscriber(modid="zombie_rush")public final class VietnamRifleDamage{static final String RIFLE_ROUND="zr_vietnam_rifle_round";private VietnamRifleDamage(){}static boolean isRifleRound(VintovkaPelletEntity pellet){if(pellet.getOwner()instanceof ZombieVietnamSoldierEntity){if(!pellet.level().isClientSide())pellet.getPersistentData().putBoolean(RIFLE_ROUND,true);return true;}return pellet.getPersistentData().getBoolean(RIFLE_ROUND);}@SubscribeEvent(priority=EventPriority.HIGHEST)public static void protectAllies(LivingIncomingDamageEvent event){if(!event.getEntity().level().isClientSide()&&VietnamTargeting.isAlly(event.getEntity())&&event.getSource().getDirectEntity()instanceof VintovkaPelletEntity pellet&&isRifleRound(pellet))event.setCanceled(true);}@SubscribeEvent public static void incoming(LivingIncomingDamageEvent event){if(!event.getEntity().level().isClientSide()&&event.getSource().getDirectEntity()instanceof VintovkaPelletEntity pellet&&isRifleRound(pellet))event.setAmount(event.getAmount()*1.2F);}}
