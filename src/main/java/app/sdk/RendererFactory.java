/*
 * Assembles the player's renderers in a fixed order: video, audio, text, metadata, camera motion,
 * then an extractor-backed entry. One E0.m_2 is created in the constructor and shared by the video
 * and audio renderers. Each buildRenderers call makes fresh renderer instances and a newly
 * configured PlayerBuilder for the audio path. The order of the returned array follows the order
 * of the add calls.
 */
package app.sdk;

import audio.AudioContentType;
import audio.AudioFormatConfig;
import audio.AudioRenderer;
import audio.AudioRendererFactory;
import app.branch.BranchConfig;
import extractor.DefaultExtractors;
import extractor.ExtractorRendererFactory;
import player.PlayerBuilder;
import selection.TrackSelectorArray;
import video.VideoRenderer;

import android.content.Context;
import android.os.Handler;

import java.util.ArrayList;

/** Builds the list of renderers. */
public final class RendererFactory {

  public final Context context;
  public final E0.m_2 drmSessionManager;

  public RendererFactory(Context context) {
    this.context = context;
    // Created once per factory, so every renderer array this factory builds shares this instance.
    drmSessionManager = new E0.m_2(context, false);
  }

  public Renderer[] buildRenderers(Handler handler, 
                                         EdgeDimensions videoRendererEventListener,
                                         EdgeDimensions audioRendererEventListener,
                                         EdgeDimensions textRenderer,
                                         EdgeDimensions metadataOutput) {
    // The order of the build calls below fixes each renderer's index in the returned array;
    // reordering them changes which slot holds which type.
    ArrayList arrayList = new ArrayList<>();
    buildVideoRenderers(context, drmSessionManager, handler, videoRendererEventListener, arrayList);
    Context context = this.context;
    // A new builder is needed on each call because it is marked as built below and only its null
    // fields get defaults.
    PlayerBuilder builder = new PlayerBuilder();
    builder.context = context;
    builder.contentType = AudioContentType.DEFAULT;
    builder.formatConfig = AudioFormatConfig.DEFAULT;
    // The built flag is passed to V0.a_2.i before it is set, which marks this builder as used
    // once.
    V0.a_2.i(!builder.built);
    builder.built = true;
    // Defaults only fill fields that are still null: an empty TrackSelectorArray here and an
    // X0.w_2 meter below.
    if (builder.selectors == null) {
      T0.d_2[] selectors = new T0.d_2[0];
      builder.selectors = new TrackSelectorArray(selectors);
    }
    if (builder.meter == null) {
      builder.meter = new X0.w_2(context, false, 14);
    }
    // The audio renderer gets the builder's content type, format config, selectors and meter
    // through this factory.
    AudioRendererFactory audioRenderersFactory = new AudioRendererFactory(builder);
    buildAudioRenderers(context, drmSessionManager, audioRenderersFactory, handler, audioRendererEventListener, arrayList);
    buildTextRenderers(handler, textRenderer, arrayList);
    buildMetadataRenderers(handler, metadataOutput, arrayList);
    buildCameraMotionRenderers(context, new w1.a_2(), arrayList);
    buildMiscellaneousRenderers(context, DefaultExtractors.DEFAULT, arrayList);
    return (Renderer[]) arrayList.toArray(new Renderer[0]);
  }

  private void buildAudioRenderers(Context context, E0.m_2 drmSessionManager, AudioRendererFactory audioRenderersFactory, Handler handler, EdgeDimensions eventListener, ArrayList arrayList) {
    arrayList.add(new AudioRenderer(context, drmSessionManager, handler, eventListener, audioRenderersFactory));
  }

  private void buildVideoRenderers(Context context, E0.m_2 drmSessionManager, Handler handler, EdgeDimensions edgeDimensions, ArrayList arrayList) {
    arrayList.add(new VideoRenderer(context, drmSessionManager, handler, edgeDimensions));
  }

  private void buildMetadataRenderers(Handler handler, EdgeDimensions edgeDimensions, ArrayList arrayList) {
    // The text and metadata renderers receive only the handler's Looper, not the handler itself.
    arrayList.add(new j1.b_2(edgeDimensions, handler.getLooper()));
  }

  private void buildTextRenderers(Handler handler, EdgeDimensions edgeDimensions, ArrayList arrayList) {
    arrayList.add(new r1.d_2(edgeDimensions, handler.getLooper()));
  }

  private void buildCameraMotionRenderers(Context context, w1.a_2 cameraMotionRenderer, ArrayList arrayList) {
    // The camera motion renderer is built by the caller, and the context argument is not used.
    arrayList.add(cameraMotionRenderer);
  }

  private void buildMiscellaneousRenderers(Context context, BranchConfig branchConfig, ArrayList arrayList) {
    // The context is unused here as well; the entry is built from the given BranchConfig, which is
    // DefaultExtractors.DEFAULT at the only call site.
    arrayList.add(new ExtractorRendererFactory(branchConfig));
  }
}
