// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.fml.event.IModBusEvent.
package net.neoforged.fml.event;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public interface IModBusEvent {
}
