// Stand-in for Forge's FMLClientSetupEvent: work queued here runs on the client's main thread, here at once.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent {
    public void enqueueWork(Runnable work) {
        work.run();
    }
}
