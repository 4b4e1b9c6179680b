/*
 * Builds a Ktor pipeline whose five phases depend on the variant passed in. A variant of 1 gives a
 * receive sequence (Before, State, Monitoring, Engine, Receive), and any other value gives a setup
 * sequence (Before, State, Transform, Render, Send). The phase objects are created once in the
 * static block, and every instance of the same variant shares them.
 */
package app.http.call;

public final class PipelinePhase extends io.ktor.util.pipeline.Pipeline {
   public final boolean enabled = true;
   public final int variant;
   public static final io.ktor.util.pipeline.PipelinePhase BeforeSetup;
   public static final io.ktor.util.pipeline.PipelinePhase StateSetup;
   public static final io.ktor.util.pipeline.PipelinePhase TransformPhase;
   public static final io.ktor.util.pipeline.PipelinePhase RenderPhase;
   public static final io.ktor.util.pipeline.PipelinePhase SendPhase;
   public static final io.ktor.util.pipeline.PipelinePhase BeforeReceive;
   public static final io.ktor.util.pipeline.PipelinePhase StateReceive;
   public static final io.ktor.util.pipeline.PipelinePhase PhaseReceive;
   public static final io.ktor.util.pipeline.PipelinePhase EnginePhase;
   public static final io.ktor.util.pipeline.PipelinePhase ReceivePhase;

   public PipelinePhase(int variant) {
      // The static phases are already set here because class initialization finishes before any
      // constructor runs. The argument order fixes the order in which interceptors run; for
      // example, variant 0 runs Before, State, Transform, Render, then Send.
      super(variant == 1 ? BeforeReceive : BeforeSetup, variant == 1 ? StateReceive : StateSetup, variant == 1 ? PhaseReceive : TransformPhase, variant == 1 ? EnginePhase : RenderPhase, variant == 1 ? ReceivePhase : SendPhase);
      this.variant = variant;
   }

   @Override
   public final boolean getDevelopmentMode() {
      // Reports the enabled field, which is true for every instance, whatever the variant.
      switch (this.variant) {
         case 0:
            return this.enabled;
         default:
            return this.enabled;
      }
   }

   static {
      BeforeSetup = new io.ktor.util.pipeline.PipelinePhase("Before");
      StateSetup = new io.ktor.util.pipeline.PipelinePhase("State");
      TransformPhase = new io.ktor.util.pipeline.PipelinePhase("Transform");
      RenderPhase = new io.ktor.util.pipeline.PipelinePhase("Render");
      SendPhase = new io.ktor.util.pipeline.PipelinePhase("Send");
      // The receive set has its own Before and State objects, distinct by identity from the setup
      // phases that share those names.
      BeforeReceive = new io.ktor.util.pipeline.PipelinePhase("Before");
      StateReceive = new io.ktor.util.pipeline.PipelinePhase("State");
      PhaseReceive = new io.ktor.util.pipeline.PipelinePhase("Monitoring");
      EnginePhase = new io.ktor.util.pipeline.PipelinePhase("Engine");
      ReceivePhase = new io.ktor.util.pipeline.PipelinePhase("Receive");
   }
}
