package app.http.call;

import app.printing.PhaseLabel;

public final class PipelinePhase extends i6.e_2 {
   public final boolean enabled = true;
   public final int variant;
   public static final PhaseLabel BeforeSetup;
   public static final PhaseLabel StateSetup;
   public static final PhaseLabel TransformPhase;
   public static final PhaseLabel RenderPhase;
   public static final PhaseLabel SendPhase;
   public static final PhaseLabel BeforeReceive;
   public static final PhaseLabel StateReceive;
   public static final PhaseLabel PhaseReceive;
   public static final PhaseLabel EnginePhase;
   public static final PhaseLabel ReceivePhase;

   public PipelinePhase(int variant) {
      // Variant 1 takes the five receive-side labels. Every other value, including 0, takes the
      // setup-side labels.
      super(variant == 1 ? BeforeReceive : BeforeSetup, variant == 1 ? StateReceive : StateSetup, variant == 1 ? PhaseReceive : TransformPhase, variant == 1 ? EnginePhase : RenderPhase, variant == 1 ? ReceivePhase : SendPhase);
      this.variant = variant;
   }

   @Override
   public final boolean d() {
      // Both branches return enabled, which is always true, so every variant reports the same
      // result.
      switch (this.variant) {
         case 0:
            return this.enabled;
         default:
            return this.enabled;
      }
   }

   static {
      BeforeSetup = new PhaseLabel("Before", 1);
      StateSetup = new PhaseLabel("State", 1);
      TransformPhase = new PhaseLabel("Transform", 1);
      RenderPhase = new PhaseLabel("Render", 1);
      SendPhase = new PhaseLabel("Send", 1);
      // These are new objects even though "Before" and "State" repeat the setup names. The two
      // sides share names but not instances.
      BeforeReceive = new PhaseLabel("Before", 1);
      StateReceive = new PhaseLabel("State", 1);
      PhaseReceive = new PhaseLabel("Monitoring", 1);
      EnginePhase = new PhaseLabel("Engine", 1);
      ReceivePhase = new PhaseLabel("Receive", 1);
   }
}
