// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.fml.ModLoader, finds, constructs and registers the mod, then posts the registration events.
package net.neoforged.fml;

import java.io.IOException;
import java.io.InputStream;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeModificationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.NeoForgeRegistries;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Loads one mod from the classpath directory that holds the first neoforge.mods.toml, in place of
 * NeoForge's discovery and mod containers. It constructs the mod, registers its subscriber classes
 * and posts a fixed set of registration events, then adds client subscribers and renderer events
 * on a client call.
 */
public class ModLoader {
	private static final String MODS_TOML = "META-INF/neoforge.mods.toml";
	/**
	 * Only the first modId in the file is read, although a mods.toml may declare several mods.
	 */
	private static final Pattern MOD_ID = Pattern.compile("(?m)^\\s*modId\\s*=\\s*\"([^\"]+)\"");
	private static IEventBus gameBus;
	private static IEventBus modBus;
	private static List<Class<?>> subscribers;
	private static boolean commonLoaded;
	private static boolean clientLoaded;

	// Loads the mod once per JVM; a later call with client = true adds the client side.
	public static synchronized void loadMods(boolean client) {
		try {
			if (!commonLoaded) {
				loadCommon();
				commonLoaded = true;
			}
			if (client && !clientLoaded) {
				clientLoaded = true;
				for (Class<?> c : subscribers)
					if (clientOnly(c))
						registerSubscriber(c);
				modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
				modBus.post(new EntityRenderersEvent.RegisterRenderers());
			}
		} catch (IOException | ReflectiveOperationException e) {
			throw new IllegalStateException("Loading the mod failed", e);
		}
	}

	private static void loadCommon() throws IOException, ReflectiveOperationException {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		URL toml = loader.getResource(MODS_TOML);
		if (toml == null)
			throw new IllegalStateException("No " + MODS_TOML + " on the classpath");
		String text;
		try (InputStream in = toml.openStream()) {
			text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
		}
		Matcher m = MOD_ID.matcher(text);
		if (!m.find())
			throw new IllegalStateException("No modId in " + toml);
		String modId = m.group(1);
		List<String> names = annotatedClassNames(toml);
		Class<?> modClass = null;
		subscribers = new ArrayList<>();
		for (String name : names) {
			Class<?> c = Class.forName(name, false, loader);
			Mod mod = c.getAnnotation(Mod.class);
			if (mod != null && mod.value().equals(modId))
				modClass = c;
			EventBusSubscriber sub = c.getAnnotation(EventBusSubscriber.class);
			if (sub != null && (sub.modid().isEmpty() || sub.modid().equals(modId)))
				subscribers.add(c);
		}
		if (modClass == null)
			throw new IllegalStateException("No @Mod(\"" + modId + "\") class found next to " + toml);
		// NeoForge first: its class init quiets log4j before the mod bus is built.
		gameBus = NeoForge.EVENT_BUS;
		modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		// The mod class needs a public constructor that takes only an IEventBus, whereas NeoForge
		// also accepts ModContainer and Dist parameters.
		modClass.getConstructor(IEventBus.class).newInstance(modBus);
		for (Class<?> c : subscribers)
			if (!clientOnly(c))
				registerSubscriber(c);
		// RegisterEvent is posted for these four registries only, in this order, whereas NeoForge
		// posts one for every registry.
		postRegisterEvent(Registries.SOUND_EVENT);
		postRegisterEvent(Registries.ENTITY_TYPE);
		postRegisterEvent(Registries.ITEM);
		postRegisterEvent(NeoForgeRegistries.BIOME_MODIFIER_SERIALIZERS.key());
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new EntityAttributeModificationEvent());
		modBus.post(new RegisterSpawnPlacementsEvent());
		modBus.post(new RegisterPayloadHandlersEvent());
	}

	private static void postRegisterEvent(ResourceKey<? extends Registry<?>> key) {
		modBus.post(new RegisterEvent(key, BuiltInRegistries.byKey(key)));
	}

	private static boolean clientOnly(Class<?> c) {
		return !Arrays.asList(c.getAnnotation(EventBusSubscriber.class).value()).contains(Dist.DEDICATED_SERVER);
	}

	// Registers each static @SubscribeEvent method on the mod bus when its event is a mod-bus event, else on the game bus.
	private static void registerSubscriber(Class<?> c) throws IllegalAccessException {
		for (Method method : c.getDeclaredMethods()) {
			SubscribeEvent s = method.getAnnotation(SubscribeEvent.class);
			if (s == null)
				continue;
			Class<?>[] params = method.getParameterTypes();
			if (!Modifier.isStatic(method.getModifiers()) || params.length != 1 || !Event.class.isAssignableFrom(params[0]))
				throw new IllegalArgumentException("Bad @SubscribeEvent method " + method);
			method.setAccessible(true);
			// The bus follows the event's marker interface and ignores EventBusSubscriber.bus(),
			// which NeoForge 21.1 uses to choose the bus.
			IEventBus bus = IModBusEvent.class.isAssignableFrom(params[0]) ? modBus : gameBus;
			addListener(bus, s, params[0].asSubclass(Event.class), MethodHandles.lookup().unreflect(method));
		}
	}

	private static <T extends Event> void addListener(IEventBus bus, SubscribeEvent s, Class<T> type, MethodHandle handle) {
		bus.addListener(s.priority(), s.receiveCanceled(), type, event -> {
			try {
				handle.invoke(event);
			} catch (RuntimeException | Error e) {
				throw e;
			} catch (Throwable t) {
				throw new IllegalStateException(t);
			}
		});
	}

	// Plain class-file scan of the classpath directory holding the mods.toml: only classes naming @Mod or @EventBusSubscriber.
	private static List<String> annotatedClassNames(URL toml) throws IOException {
		List<String> names = new ArrayList<>();
		Path root;
		try {
			root = Paths.get(toml.toURI()).getParent().getParent();
		} catch (java.net.URISyntaxException e) {
			throw new IOException(e);
		}
		try (Stream<Path> files = Files.walk(root)) {
			for (Path p : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator)
				addIfAnnotated(names, root.relativize(p).toString().replace('\\', '/'), Files.readAllBytes(p));
		}
		return names;
	}

	private static void addIfAnnotated(List<String> names, String path, byte[] bytes) {
		// The annotation descriptors are searched as raw text in the class bytes rather than by
		// parsing the class file, so any class whose bytes contain either descriptor is listed,
		// and getAnnotation sorts them out later.
		String data = new String(bytes, StandardCharsets.ISO_8859_1);
		if (!path.endsWith("module-info.class") && (data.contains("Lnet/neoforged/fml/common/Mod;") || data.contains("Lnet/neoforged/fml/common/EventBusSubscriber;")))
			names.add(path.substring(0, path.length() - 6).replace('/', '.'));
	}
}
