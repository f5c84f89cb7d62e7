// Stand-in for Minecraft 1.21.1 / NeoForge 21.1: net.neoforged.neoforge.network.handling.IPayloadContext.
package net.neoforged.neoforge.network.handling;

import java.util.*;
import java.util.function.*;
import java.util.stream.*;
import java.util.concurrent.*;

public interface IPayloadContext {
	default CompletableFuture<Void> enqueueWork(Runnable a0) { throw new UnsupportedOperationException("stand-in"); }
}
