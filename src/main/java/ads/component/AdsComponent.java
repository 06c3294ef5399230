/*
 * Builds an ad-loading object graph for the zzbnx base type and answers four queries from it. The
 * constructor creates each provider field exactly once. Each one is fed by fields built before it,
 * static lookups on AdsModule, and zzbko calls on the module's parentComponent, so the assignments
 * run in dependency order. Groups of single-element and set-valued providers are merged through
 * zzeyu builders into combined set providers, and those feed later consumers such as viewProvider,
 * dispatcherProvider, tokenProvider and requestParamProvider. The overrides do no wiring: h
 * assembles its result from several finished providers plus direct calls on the constructor
 * arguments, and d, i and j each read one finished provider.
 */
package ads.component;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzp;
import com.google.android.gms.ads.internal.zzb;
import com.google.android.gms.internal.ads.zzapn;
import com.google.android.gms.internal.ads.zzayr;
import com.google.android.gms.internal.ads.zzazb;
import com.google.android.gms.internal.ads.zzbgf;
import com.google.android.gms.internal.ads.zzbko;
import com.google.android.gms.internal.ads.zzbmk;
import com.google.android.gms.internal.ads.zzbml;
import com.google.android.gms.internal.ads.zzbmq;
import com.google.android.gms.internal.ads.zzbmr;
import com.google.android.gms.internal.ads.zzbms;
import com.google.android.gms.internal.ads.zzbmv;
import com.google.android.gms.internal.ads.zzbmw;
import com.google.android.gms.internal.ads.zzbmx;
import com.google.android.gms.internal.ads.zzbmy;
import com.google.android.gms.internal.ads.zzbmz;
import com.google.android.gms.internal.ads.zzbna;
import com.google.android.gms.internal.ads.zzbnb;
import com.google.android.gms.internal.ads.zzbnc;
import com.google.android.gms.internal.ads.zzbng;
import com.google.android.gms.internal.ads.zzbnn;
import com.google.android.gms.internal.ads.zzbnx;
import com.google.android.gms.internal.ads.zzbny;
import com.google.android.gms.internal.ads.zzboc;
import com.google.android.gms.internal.ads.zzboe;
import com.google.android.gms.internal.ads.zzbof;
import com.google.android.gms.internal.ads.zzboh;
import com.google.android.gms.internal.ads.zzbqk;
import com.google.android.gms.internal.ads.zzbra;
import com.google.android.gms.internal.ads.zzbrb;
import com.google.android.gms.internal.ads.zzbrd;
import com.google.android.gms.internal.ads.zzbre;
import com.google.android.gms.internal.ads.zzbrf;
import com.google.android.gms.internal.ads.zzbrg;
import com.google.android.gms.internal.ads.zzbrh;
import com.google.android.gms.internal.ads.zzbrz;
import com.google.android.gms.internal.ads.zzbsa;
import com.google.android.gms.internal.ads.zzbsb;
import com.google.android.gms.internal.ads.zzbsc;
import com.google.android.gms.internal.ads.zzbsd;
import com.google.android.gms.internal.ads.zzbse;
import com.google.android.gms.internal.ads.zzbsg;
import com.google.android.gms.internal.ads.zzbsh;
import com.google.android.gms.internal.ads.zzbsi;
import com.google.android.gms.internal.ads.zzbsj;
import com.google.android.gms.internal.ads.zzbsk;
import com.google.android.gms.internal.ads.zzbsl;
import com.google.android.gms.internal.ads.zzbsm;
import com.google.android.gms.internal.ads.zzbsn;
import com.google.android.gms.internal.ads.zzbsp;
import com.google.android.gms.internal.ads.zzbsq;
import com.google.android.gms.internal.ads.zzbsr;
import com.google.android.gms.internal.ads.zzbss;
import com.google.android.gms.internal.ads.zzbst;
import com.google.android.gms.internal.ads.zzbsu;
import com.google.android.gms.internal.ads.zzbsv;
import com.google.android.gms.internal.ads.zzbsw;
import com.google.android.gms.internal.ads.zzbtf;
import com.google.android.gms.internal.ads.zzbtg;
import com.google.android.gms.internal.ads.zzbtj;
import com.google.android.gms.internal.ads.zzbty;
import com.google.android.gms.internal.ads.zzbua;
import com.google.android.gms.internal.ads.zzbub;
import com.google.android.gms.internal.ads.zzbud;
import com.google.android.gms.internal.ads.zzbue;
import com.google.android.gms.internal.ads.zzbuf;
import com.google.android.gms.internal.ads.zzbuj;
import com.google.android.gms.internal.ads.zzbup;
import com.google.android.gms.internal.ads.zzbuq;
import com.google.android.gms.internal.ads.zzbur;
import com.google.android.gms.internal.ads.zzbus;
import com.google.android.gms.internal.ads.zzbut;
import com.google.android.gms.internal.ads.zzbuv;
import com.google.android.gms.internal.ads.zzbuw;
import com.google.android.gms.internal.ads.zzbux;
import com.google.android.gms.internal.ads.zzbuy;
import com.google.android.gms.internal.ads.zzbvc;
import com.google.android.gms.internal.ads.zzbvd;
import com.google.android.gms.internal.ads.zzbvk;
import com.google.android.gms.internal.ads.zzbvl;
import com.google.android.gms.internal.ads.zzbvp;
import com.google.android.gms.internal.ads.zzbvq;
import com.google.android.gms.internal.ads.zzbvr;
import com.google.android.gms.internal.ads.zzbvt;
import com.google.android.gms.internal.ads.zzbvu;
import com.google.android.gms.internal.ads.zzbwi;
import com.google.android.gms.internal.ads.zzbwj;
import com.google.android.gms.internal.ads.zzbwl;
import com.google.android.gms.internal.ads.zzbwm;
import com.google.android.gms.internal.ads.zzbwn;
import com.google.android.gms.internal.ads.zzbyc;
import com.google.android.gms.internal.ads.zzbye;
import com.google.android.gms.internal.ads.zzbyg;
import com.google.android.gms.internal.ads.zzbyh;
import com.google.android.gms.internal.ads.zzbyi;
import com.google.android.gms.internal.ads.zzbyl;
import com.google.android.gms.internal.ads.zzbym;
import com.google.android.gms.internal.ads.zzbyn;
import com.google.android.gms.internal.ads.zzbzr;
import com.google.android.gms.internal.ads.zzcat;
import com.google.android.gms.internal.ads.zzcau;
import com.google.android.gms.internal.ads.zzcav;
import com.google.android.gms.internal.ads.zzcax;
import com.google.android.gms.internal.ads.zzcay;
import com.google.android.gms.internal.ads.zzcba;
import com.google.android.gms.internal.ads.zzcbb;
import com.google.android.gms.internal.ads.zzcbc;
import com.google.android.gms.internal.ads.zzcbd;
import com.google.android.gms.internal.ads.zzcbp;
import com.google.android.gms.internal.ads.zzcbq;
import com.google.android.gms.internal.ads.zzcbw;
import com.google.android.gms.internal.ads.zzcbx;
import com.google.android.gms.internal.ads.zzcby;
import com.google.android.gms.internal.ads.zzcbz;
import com.google.android.gms.internal.ads.zzcca;
import com.google.android.gms.internal.ads.zzccb;
import com.google.android.gms.internal.ads.zzccc;
import com.google.android.gms.internal.ads.zzcce;
import com.google.android.gms.internal.ads.zzccf;
import com.google.android.gms.internal.ads.zzccg;
import com.google.android.gms.internal.ads.zzcch;
import com.google.android.gms.internal.ads.zzcci;
import com.google.android.gms.internal.ads.zzccj;
import com.google.android.gms.internal.ads.zzcck;
import com.google.android.gms.internal.ads.zzccm;
import com.google.android.gms.internal.ads.zzccn;
import com.google.android.gms.internal.ads.zzccx;
import com.google.android.gms.internal.ads.zzccy;
import com.google.android.gms.internal.ads.zzccz;
import com.google.android.gms.internal.ads.zzcda;
import com.google.android.gms.internal.ads.zzcdb;
import com.google.android.gms.internal.ads.zzcdc;
import com.google.android.gms.internal.ads.zzcdd;
import com.google.android.gms.internal.ads.zzcks;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzcmu;
import com.google.android.gms.internal.ads.zzcmv;
import com.google.android.gms.internal.ads.zzcni;
import com.google.android.gms.internal.ads.zzcts;
import com.google.android.gms.internal.ads.zzctt;
import com.google.android.gms.internal.ads.zzcwb;
import com.google.android.gms.internal.ads.zzdoc;
import com.google.android.gms.internal.ads.zzdqo;
import com.google.android.gms.internal.ads.zzdqr;
import com.google.android.gms.internal.ads.zzdra;
import com.google.android.gms.internal.ads.zzdrq;
import com.google.android.gms.internal.ads.zzdrr;
import com.google.android.gms.internal.ads.zzdty;
import com.google.android.gms.internal.ads.zzdua;
import com.google.android.gms.internal.ads.zzdvo;
import com.google.android.gms.internal.ads.zzedh;
import com.google.android.gms.internal.ads.zzedi;
import com.google.android.gms.internal.ads.zzeyk;
import com.google.android.gms.internal.ads.zzeyr;
import com.google.android.gms.internal.ads.zzeyt;
import com.google.android.gms.internal.ads.zzeyu;
import com.google.android.gms.internal.ads.zzeyw;
import com.google.android.gms.internal.ads.zzre;
import com.google.android.gms.internal.ads.zzri;
import com.google.android.gms.internal.ads.zzyi;

import java.util.Set;

import org.json.JSONObject;

/**
 * Every field is public and final, so the whole graph is fixed once the constructor returns, and
 * being a final class no subclass can add to or reorder the wiring.
 */
public final class AdsComponent extends zzbnx {
    /**
     * Same object as the adsModule constructor argument; the constructor reads its parentComponent
     * through both names interchangeably.
     */
    public final AdsModule module;
    /**
     * Kept for h, which calls its a, b and d. The constructor passes the parameter of the same
     * name into zzbrb, zzbre and zzbrd to form requestProvider, settingsProvider and timeProvider.
     */
    public final zzbra adRequestProvider;
    /**
     * Kept for h, which calls its a and b; the constructor body uses the adViewFactory parameter
     * directly, which holds the same object.
     */
    public final zzcbw adViewFactory_;
    /**
     * Read only by h, where the int from a is forwarded as adsFlags.
     */
    public final zzbny adConfigSource;
    /**
     * Created fresh per component in the constructor and consumed only by contextHolder.
     */
    public final zzbsg eventBus;
    /**
     * Created fresh per component in the constructor and consumed only by urlBuilder.
     */
    public final zzbua cacheHolder;
    /**
     * The most widely shared input here: it feeds contextProvider, bundleProvider, adLoadProvider,
     * networkProvider, nativeAdProvider, eventHub, keyProvider, listenerProvider and several more.
     */
    public final zzeyw<zzdqo> requestProvider;
    /**
     * Declared raw, so the element type is not checked at compile time; fetcherProvider and
     * configProvider each take it paired with signalStore.
     */
    public final zzeyw contextProvider;
    public final zzeyw<zzcav<zzbuy>> fetcherProvider;
    public final zzeyw<zzapn> apnProvider;
    public final zzeyw<JSONObject> bundleProvider;
    public final zzeyw<zzre> adLoadProvider;
    public final zzeyw<zzbmr> interstitialProvider;
    public final zzeyw<zzbmq> bannerProvider;
    public final zzeyw<zzbmv> nativeProvider;
    public final zzeyw<Set<zzcav<zzbuy>>> setProvider;
    /**
     * Result of merging AdsModule contributions with fetcherProvider and setProvider; viewProvider
     * is built from it alone.
     */
    public final zzeyw<Set<zzcav<zzbuy>>> combinedAdSetProvider;
    public final zzeyw<zzbvc> viewProvider;
    public final zzeyw<zzbyc> signalProvider;
    public final zzeyw<zzcav<zzbuf>> rendererProvider;
    public final zzeyw<zzdra> settingsProvider;
    public final zzeyw<zzdqr> timeProvider;
    public final zzeyw<zzdrq> networkProvider;
    public final zzeyw<View> bannerViewProvider;
    public final zzeyw<zzbmk> nativeAdProvider;
    public final zzeyw<zzcav<zzbuf>> rendererSetProvider;
    public final zzeyw<zzcmu> cacheSourceProvider;
    public final zzeyw<zzcts> scriptProvider;
    public final zzeyw<zzcav<zzbux>> assetProvider;
    public final zzeyw<zzcav<zzbux>> jsonAssetProvider;
    public final zzeyw<zzcav<zzbwn>> eventProvider;
    public final zzeyw<Set<zzcav<zzbwn>>> eventSetProvider;
    public final zzeyw<zzbwl> eventHub;
    public final zzeyw<zzcav<zzbux>> cookieProvider;
    public final zzeyw<zzcav<zzbux>> clickProvider;
    public final zzeyw<Set<zzcav<zzbux>>> clickSetProvider;
    /**
     * Collects nine contributions and is the sole input of dispatcherProvider, which d returns.
     */
    public final zzeyw<Set<zzcav<zzbux>>> allClickSetProvider;
    public final zzeyw<zzbuv> dispatcherProvider;
    public final zzeyw<zzbtf> listenerProvider;
    public final zzeyw<Set<zzcav<zzbuf>>> rendererSet;
    public final zzeyw<zzazb> scheduleProvider;
    public final zzeyw<View> splashViewProvider;
    public final zzeyw<zzcdc> frameProvider;
    public final zzeyw<zzcav<zzbuf>> mediaProvider;
    public final zzeyw<Set<zzcav<zzbuf>>> nativeRendererSet;
    public final zzeyw<zzbvk> tokenProvider;
    public final zzeyw<zzcav<zzyi>> sdkTokenProvider;
    public final zzeyw<zzcav<zzyi>> initTokenProvider;
    public final zzeyw<zzcav<zzyi>> exitTokenProvider;
    public final zzeyw<Set<zzcav<zzyi>>> tokenSetProvider;
    public final zzeyw<zzbud> eventSource;
    public final zzeyw<zzcbc> keyProvider;
    public final zzeyw<zzcav<zzcbc>> keyProviderSet;
    public final zzeyw<Set<zzcav<zzcbc>>> keySetAll;
    public final zzeyw<zzcba> sessionProvider;
    public final zzeyw<zzcav<zzbvr>> configProvider;
    public final zzeyw<zzcav<zzbvr>> configProvider2;
    public final zzeyw<zzbgf> headerProvider;
    public final zzeyw<zzccy> cookieJarProvider;
    public final zzeyw<zzcav<zzbvr>> cookieSource;
    public final zzeyw<zzcav<zzbvr>> cookieSourceProvider;
    public final zzeyw<Set<zzcav<zzbvr>>> cookieSourceSet;
    public final zzeyw<zzbvp> requestParamProvider;
    public final zzeyw<zzbrf> paramProvider;
    public final zzeyw<zzcav<zzp>> lifecycleProvider;
    public final zzeyw<zzcav<zzp>> lifecycleProvider2;
    public final zzeyw<zzcav<zzp>> lifecycleProvider3;
    public final zzeyw<Set<zzcav<zzp>>> lifecycleSet;
    public final zzeyw<zzbwi> videoProvider;
    public final zzeyw<Set<zzcav<VideoController.VideoLifecycleCallbacks>>> videoCallbackSet;
    public final zzeyw<zzcbp> pageProvider;
    public final zzeyw<zzcav<zzbyn>> pageSourceProvider;
    public final zzeyw<Set<zzcav<zzbyn>>> pageSourceSet;
    public final zzeyw<Set<zzcav<zzbyn>>> pageSourceSet2;
    public final zzeyw<zzbyl> pageHub;
    public final zzeyw<zzcav<zzbut>> trackerProvider;
    public final zzeyw<zzcav<zzbut>> trackerProvider2;
    public final zzeyw<Set<zzcav<zzbut>>> trackerSetProvider;
    public final zzeyw<Set<zzcav<zzbut>>> trackerSet;
    public final zzeyw<zzbup> trackerHub;
    public final zzeyw<zzcav<zzbuj>> reporterProvider;
    public final zzeyw<Set<zzcav<zzbuj>>> reporterSet;
    public final zzeyw<zzbuq> reporterHub;
    public final zzeyw<Set<zzcav<zzri>>> uriSet;
    public final zzeyw<Set<zzcav<zzri>>> uriSetAll;
    public final zzeyw<zzcax> urlProvider;
    public final zzeyw<zzayr> urlBuilder;
    public final zzeyw<zzb> contextHolder;
    public final zzeyw<zzcav<zzbyi>> hostProvider;
    public final zzeyw<Set<zzcav<zzbyi>>> hostSet;
    public final zzeyw<zzbyg> hostHub;
    public final zzeyw<zzcks> adOverlayProvider;
    public final zzeyw<zzcda> adsProvider;
    public final zzeyw<Set<zzcav<zzcda>>> adsSet;
    public final zzeyw<Set<zzcav<zzcda>>> adsSetAll;
    public final zzeyw<zzcat> gmsgProvider;
    public final zzeyw<zzccm> gmsgProvider2;
    /**
     * Initialized at its declaration, which Java runs before the constructor body, so it already
     * exists when fetcherProvider, configProvider and lifecycleProvider take it; all three share
     * this one instance.
     */
    public final zzbsi signalStore = new zzbsi();

    /**
     * Assignment order follows dependencies: reading a final field as this.field before it is
     * assigned is a compile error, so moving a provider above one it consumes will not compile.
     * Locals with Key or Factory in their names only carry arguments to the next constructor call;
     * what matters is their position in that call.
     */
    public AdsComponent(AdsModule adsModule, zzbra adRequestProvider, zzcbw adViewFactory, zzbny adConfigSource, ModuleSet moduleSet) {
        this.module = adsModule;
        this.adRequestProvider = adRequestProvider;
        this.adViewFactory_ = adViewFactory;
        this.adConfigSource = adConfigSource;
        this.eventBus = new zzbsg();
        this.cacheHolder = new zzbua();
        // Not passed through zzeyk.a, unlike most providers below. The same choice, wrapped or
        // not, is repeated field by field, so a new provider should follow the pattern of its
        // neighbours.
        this.requestProvider = new zzbrb(adRequestProvider);
        zzeyw contextModule = AdsModule.appContextProvider(adsModule);
        zzeyw contextKey = zzbko.p0(adsModule.parentComponent);
        // contextModule, requestProvider and contextKey go to zzbtj in that order; contextProvider
        // then feeds fetcherProvider and configProvider.
        this.contextProvider = zzeyk.a(new zzbtj(contextModule, this.requestProvider, contextKey));
        this.fetcherProvider = zzeyk.a(new zzbsv(this.signalStore, this.contextProvider));
        zzeyw apnKey = zzbko.q0(adsModule.parentComponent);
        this.apnProvider = zzeyk.a(new zzbna(apnKey));
        this.bundleProvider = zzeyk.a(new zzbng(this.requestProvider));
        zzeyw adLoadKey = zzbko.V(adsModule.parentComponent);
        zzboe adLoadFactory = zzboe.a();
        // adLoadProvider takes requestProvider, a zzbko.V lookup, bundleProvider and a zzboe
        // factory, and in turn feeds both interstitialProvider and bannerProvider.
        this.adLoadProvider = zzeyk.a(new zzbmz(this.requestProvider, adLoadKey, this.bundleProvider, adLoadFactory));
        zzeyw interstitialKey = AdsModule.sharedContextProvider(adsModule);
        this.interstitialProvider = zzeyk.a(new zzbms(interstitialKey, this.adLoadProvider));
        zzdty bannerFactory = zzdty.a();
        this.bannerProvider = zzeyk.a(new zzbmx(this.adLoadProvider, this.apnProvider, (zzeyw) bannerFactory));
        zzeyw nativeKey = zzbko.j0(adsModule.parentComponent);
        zzeyw clickKey = zzbko.M(adsModule.parentComponent);
        // nativeProvider needs apnProvider, interstitialProvider and bannerProvider, so it must
        // stay after all three; it later feeds setProvider, clickSetProvider, uriSet and
        // adOverlayProvider.
        this.nativeProvider = zzeyk.a(new zzbmw(this.apnProvider, this.interstitialProvider, nativeKey, this.bannerProvider, clickKey));
        zzdua setFactory = zzdua.a();
        this.setProvider = zzeyk.a(new zzbnb(this.nativeProvider, (zzeyw) setFactory, this.bundleProvider));
        // The two counts given to zzeyu.a match the calls that follow in every builder of this
        // constructor: the first equals the number of a calls, the second the number of b calls.
        // Here there is one a and three b calls; the code keeps these counts in step with the
        // calls.
        zzeyt combinedBuilder = zzeyu.a(1, 3);
        combinedBuilder.b(AdsModule.adSetContributions(adsModule));
        combinedBuilder.b(AdsModule.extraAdSetContributions(adsModule));
        // Where field types are declared, a receives a provider of one zzcav element, such as
        // fetcherProvider, and b receives a provider of a whole Set, such as setProvider.
        combinedBuilder.a(this.fetcherProvider);
        combinedBuilder.b(this.setProvider);
        this.combinedAdSetProvider = combinedBuilder.c();
        this.viewProvider = zzeyk.a(new zzbvd(this.combinedAdSetProvider));
        // Built from zzbye.a() alone, so it depends on nothing created here. It is shared by
        // rendererProvider, jsonAssetProvider, eventProvider, initTokenProvider,
        // lifecycleProvider2 and trackerProvider, and h reads it as adsSignal.
        this.signalProvider = zzeyk.a(zzbye.a());
        // zzbko.j0 is called afresh for each consumer here and again further down, rather than
        // once into a shared local.
        zzeyw rendererKey = zzbko.j0(adsModule.parentComponent);
        this.rendererProvider = zzeyk.a(new zzbsk(this.signalProvider, rendererKey));
        // settingsProvider and timeProvider both wrap adRequestProvider directly and are not
        // passed through zzeyk.a; timeProvider goes only into networkProvider.
        this.settingsProvider = new zzbre(adRequestProvider);
        this.timeProvider = new zzbrd(adRequestProvider);
        zzeyw networkKey = zzbko.r0(adsModule.parentComponent);
        zzeyw deviceKey = zzbko.H(adsModule.parentComponent);
        this.networkProvider = zzeyk.a(new zzdrr(networkKey, deviceKey, this.requestProvider, this.timeProvider));
        // First provider built from adViewFactory; many later providers, for example rendererSet,
        // scheduleProvider, mediaProvider, headerProvider and hostProvider, also take it directly.
        this.bannerViewProvider = new zzccj(adViewFactory);
        zzeyw nativeAdKey = AdsModule.sharedContextProvider(adsModule);
        zzdua nativeAdFactory = zzdua.a();
        zzeyw nativeAdKey2 = zzbko.I(adsModule.parentComponent);
        zzeyw nativeAdKey3 = AdsModule.nativeAdInputProvider(adsModule);
        zzeyw nativeAdKey4 = zzbko.b0(adsModule.parentComponent);
        zzeyw nativeAdKey5 = AdsModule.nativeAdOptionsProvider(adsModule);
        zzeyw nativeAdKey6 = zzbko.h0(adsModule.parentComponent);
        // These four locals only alias fields. Their numbers do not follow argument order: zzbml
        // receives nativeAdKey10 and nativeAdKey11 fourth and fifth, ahead of nativeAdKey3. All
        // are raw zzeyw, so a swapped argument still compiles, which means order must be checked
        // by position.
        zzeyw nativeAdKey10 = this.settingsProvider;
        zzeyw nativeAdKey11 = this.requestProvider;
        zzeyw nativeAdKey12 = this.networkProvider;
        zzeyw nativeAdKey13 = this.bannerViewProvider;
        // nativeAdProvider takes eleven inputs and is then shared by rendererSetProvider,
        // clickProvider, exitTokenProvider, configProvider2 and trackerProvider2, each paired with
        // its own zzdua.a() result.
        this.nativeAdProvider = zzeyk.a(new zzbml(nativeAdKey, (zzeyw) nativeAdFactory, nativeAdKey2, nativeAdKey10, nativeAdKey11, nativeAdKey3, nativeAdKey12, nativeAdKey13, nativeAdKey4, nativeAdKey5, nativeAdKey6));
        zzdua rendererFactory = zzdua.a();
        this.rendererSetProvider = new zzbsb(this.nativeAdProvider, (zzeyw) rendererFactory);
        zzeyw cacheKey = AdsModule.sharedContextProvider(adsModule);
        zzeyw cacheKey2 = zzbko.e0(adsModule.parentComponent);
        zzeyw cacheKey3 = zzbko.g0(adsModule.parentComponent);
        zzeyw cacheKey4 = this.settingsProvider;
        zzeyw cacheKey5 = this.requestProvider;
        zzeyw cacheKey6 = zzbko.r0(adsModule.parentComponent);
        // cacheSourceProvider later appears in four matching triples, paired with a zzdua.a()
        // result and scriptProvider: assetProvider, sdkTokenProvider, pageSourceProvider and
        // reporterProvider.
        this.cacheSourceProvider = zzeyk.a(new zzcmv(cacheKey, cacheKey2, cacheKey3, cacheKey4, cacheKey5, cacheKey6));
        zzeyw scriptKey = AdsModule.sharedContextProvider(adsModule);
        zzeyw scriptKey2 = zzbko.e0(adsModule.parentComponent);
        zzeyw scriptKey3 = zzbko.r0(adsModule.parentComponent);
        zzeyw scriptKey4 = zzbko.X(adsModule.parentComponent);
        zzeyw scriptKey5 = AdsModule.scriptInputProvider(adsModule);
        // scriptKey6 is not passed to zzctt; it only carries cacheSourceProvider into
        // assetProvider below.
        zzeyw scriptKey6 = this.cacheSourceProvider;
        zzeyw scriptKey8 = this.settingsProvider;
        zzeyw scriptKey9 = this.requestProvider;
        // Argument order again differs from the local numbering: scriptKey8 and scriptKey9, which
        // are settingsProvider and requestProvider, are third and fourth.
        this.scriptProvider = zzeyk.a(new zzctt(scriptKey, scriptKey2, scriptKey8, scriptKey9, scriptKey3, scriptKey4, scriptKey5));
        zzdua assetFactory = zzdua.a();
        this.assetProvider = zzeyk.a(new zzbsu(scriptKey6, (zzeyw) assetFactory, this.scriptProvider));
        zzeyw jsonKey = zzbko.j0(adsModule.parentComponent);
        this.jsonAssetProvider = zzeyk.a(new zzbsn(this.signalProvider, jsonKey));
        zzeyw eventKey = zzbko.j0(adsModule.parentComponent);
        this.eventProvider = zzeyk.a(new zzbsr(this.signalProvider, eventKey));
        zzeyt eventBuilder = zzeyu.a(1, 1);
        eventBuilder.b(AdsModule.eventSetContributions(adsModule));
        eventBuilder.a(this.eventProvider);
        this.eventSetProvider = eventBuilder.c();
        // eventHub is built from the merged eventSetProvider plus requestProvider, and
        // cookieProvider wraps it next.
        this.eventHub = zzeyk.a(new zzbwm(this.eventSetProvider, this.requestProvider));
        zzdua hubFactory = zzdua.a();
        this.cookieProvider = new zzbrh(this.eventHub, (zzeyw) hubFactory);
        zzdua clickFactory = zzdua.a();
        this.clickProvider = new zzbsd(this.nativeAdProvider, (zzeyw) clickFactory);
        zzdua clickSetFactory = zzdua.a();
        // setProvider, clickSetProvider and uriSet all share one shape, nativeProvider, a zzdua
        // result and bundleProvider, differing only in the wrapping type.
        this.clickSetProvider = zzeyk.a(new zzbmy(this.nativeProvider, (zzeyw) clickSetFactory, this.bundleProvider));
        // Six a calls: two AdsModule single providers plus assetProvider, jsonAssetProvider,
        // cookieProvider and clickProvider. Three b calls: two AdsModule sets plus
        // clickSetProvider.
        zzeyt allClickBuilder = zzeyu.a(6, 3);
        allClickBuilder.a(AdsModule.clickListenerProvider(adsModule));
        allClickBuilder.a(AdsModule.extraClickListenerProvider(adsModule));
        allClickBuilder.b(AdsModule.clickSetContributions(adsModule));
        allClickBuilder.b(AdsModule.extraClickSetContributions(adsModule));
        allClickBuilder.a(this.assetProvider);
        allClickBuilder.a(this.jsonAssetProvider);
        allClickBuilder.a(this.cookieProvider);
        allClickBuilder.a(this.clickProvider);
        allClickBuilder.b(this.clickSetProvider);
        this.allClickSetProvider = allClickBuilder.c();
        this.dispatcherProvider = zzeyk.a(new zzbuw(this.allClickSetProvider));
        zzeyw dispatcherKey = zzbko.I(adsModule.parentComponent);
        zzdua listenerFactory = zzdua.a();
        // listenerProvider is consumed by rendererSet, pageSourceSet and trackerSetProvider, so
        // output derived from dispatcherProvider reaches three separate merged sets.
        this.listenerProvider = zzeyk.a(new zzbtg(this.dispatcherProvider, this.requestProvider, dispatcherKey, (zzeyw) listenerFactory));
        this.rendererSet = new zzcce(adViewFactory, this.listenerProvider);
        zzeyw scheduleKey = AdsModule.sharedContextProvider(adsModule);
        zzeyw scheduleKey2 = AdsModule.scheduleInputProvider(adsModule);
        this.scheduleProvider = new zzccf(adViewFactory, scheduleKey, scheduleKey2);
        this.splashViewProvider = new zzcby(adViewFactory);
        zzeyw frameKey = AdsModule.sharedContextProvider(adsModule);
        zzeyw frameKey2 = zzbko.Q(adsModule.parentComponent);
        zzboc frameFactory = zzboc.a();
        zzeyw frameKey3 = this.scheduleProvider;
        zzeyw frameKey4 = this.splashViewProvider;
        // frameKey3, which is scheduleProvider, is passed first, before frameKey and frameKey2;
        // frameKey4 is splashViewProvider.
        this.frameProvider = zzeyk.a(new zzcdd(frameKey3, frameKey, frameKey2, frameKey4, frameFactory));
        zzdua mediaFactory = zzdua.a();
        this.mediaProvider = new zzccg(adViewFactory, this.frameProvider, (zzeyw) mediaFactory);
        // Four a calls and three b calls; one b call takes rendererSet, which is itself
        // set-valued.
        zzeyt nativeRendererBuilder = zzeyu.a(4, 3);
        nativeRendererBuilder.a(AdsModule.rendererListenerProvider(adsModule));
        nativeRendererBuilder.b(AdsModule.rendererSetContributions(adsModule));
        nativeRendererBuilder.b(AdsModule.extraRendererSetContributions(adsModule));
        nativeRendererBuilder.a(this.rendererProvider);
        nativeRendererBuilder.a(this.rendererSetProvider);
        nativeRendererBuilder.b(this.rendererSet);
        nativeRendererBuilder.a(this.mediaProvider);
        this.nativeRendererSet = nativeRendererBuilder.c();
        // tokenProvider is built solely from the merged nativeRendererSet and is later read by
        // paramProvider and adOverlayProvider.
        this.tokenProvider = zzeyk.a(new zzbvl(this.nativeRendererSet));
        zzdua sdkTokenFactory = zzdua.a();
        this.sdkTokenProvider = zzeyk.a(new zzbst(this.cacheSourceProvider, (zzeyw) sdkTokenFactory, this.scriptProvider));
        zzeyw initTokenKey = zzbko.j0(adsModule.parentComponent);
        this.initTokenProvider = zzeyk.a(new zzbsj(this.signalProvider, initTokenKey));
        zzdua exitTokenFactory = zzdua.a();
        this.exitTokenProvider = new zzbsa(this.nativeAdProvider, (zzeyw) exitTokenFactory);
        // Five a calls, the last three being providers built just above, and two b calls.
        zzeyt tokenSetBuilder = zzeyu.a(5, 2);
        tokenSetBuilder.a(AdsModule.tokenListenerProvider(adsModule));
        tokenSetBuilder.a(AdsModule.extraTokenListenerProvider(adsModule));
        tokenSetBuilder.b(AdsModule.tokenSetContributions(adsModule));
        tokenSetBuilder.b(AdsModule.extraTokenSetContributions(adsModule));
        tokenSetBuilder.a(this.sdkTokenProvider);
        tokenSetBuilder.a(this.initTokenProvider);
        tokenSetBuilder.a(this.exitTokenProvider);
        this.tokenSetProvider = tokenSetBuilder.c();
        // eventSource has one consumer, adOverlayProvider.
        this.eventSource = zzeyk.a(new zzbue(this.tokenSetProvider));
        // From here on the constructor reads this.module rather than the adsModule parameter; both
        // name the same object, assigned first in the constructor, so the switch does not change
        // any input.
        zzeyw keyKey = zzbko.H(this.module.parentComponent);
        this.keyProvider = zzeyk.a(new zzcbd(this.requestProvider, keyKey));
        zzdua keyFactory = zzdua.a();
        this.keyProviderSet = new zzbrz(this.keyProvider, (zzeyw) keyFactory);
        zzeyt keySetBuilder = zzeyu.a(1, 1);
        keySetBuilder.b(AdsModule.keySetContributions(this.module));
        keySetBuilder.a(this.keyProviderSet);
        this.keySetAll = keySetBuilder.c();
        // sessionProvider merges AdsModule key contributions with keyProviderSet, which wraps
        // keyProvider.
        this.sessionProvider = zzeyk.a(new zzcbb(this.keySetAll));
        // Second consumer of signalStore and contextProvider, in the same pairing as
        // fetcherProvider.
        this.configProvider = zzeyk.a(new zzbsw(this.signalStore, this.contextProvider));
        zzdua configFactory = zzdua.a();
        this.configProvider2 = new zzbse(this.nativeAdProvider, (zzeyw) configFactory);
        this.headerProvider = new zzcck(adViewFactory);
        zzeyw cookieJarKey = AdsModule.sharedContextProvider(this.module);
        zzeyw cookieJarKey2 = zzbko.V(this.module.parentComponent);
        zzboc cookieJarFactory = zzboc.a();
        zzeyw cookieJarKey3 = this.headerProvider;
        zzeyw cookieJarKey4 = this.requestProvider;
        // cookieJarKey3 and cookieJarKey4 precede cookieJarKey2 in the zzccz call;
        // cookieJarProvider feeds cookieSource and lifecycleProvider3.
        this.cookieJarProvider = zzeyk.a(new zzccz(cookieJarKey, cookieJarKey3, cookieJarKey4, cookieJarKey2, cookieJarFactory));
        this.cookieSource = new zzccb(adViewFactory, this.cookieJarProvider);
        zzeyw cookieSrcKey = AdsModule.appContextProvider(this.module);
        zzeyw cookieSrcKey2 = zzbko.V(this.module.parentComponent);
        zzeyw cookieSrcKey3 = AdsModule.scheduleInputProvider(this.module);
        this.cookieSourceProvider = new zzcca(adViewFactory, cookieSrcKey, cookieSrcKey2, this.requestProvider, cookieSrcKey3);
        // Nine a calls and three b calls. The first a is a zzbko.s0 lookup rather than an
        // AdsModule provider, and the last four are providers built just above.
        zzeyt cookieSourceBuilder = zzeyu.a(9, 3);
        zzeyw cookieSrcKey7 = zzbko.s0(this.module.parentComponent);
        cookieSourceBuilder.a(cookieSrcKey7);
        cookieSourceBuilder.a(AdsModule.cookieSourceListenerProvider(this.module));
        cookieSourceBuilder.a(AdsModule.secondaryCookieSourceListenerProvider(this.module));
        cookieSourceBuilder.a(AdsModule.tertiaryCookieSourceListenerProvider(this.module));
        cookieSourceBuilder.b(AdsModule.cookieSourceSetContributions(this.module));
        cookieSourceBuilder.b(AdsModule.secondaryCookieSourceSetContributions(this.module));
        cookieSourceBuilder.b(AdsModule.tertiaryCookieSourceSetContributions(this.module));
        cookieSourceBuilder.a(AdsModule.extraCookieSourceListenerProvider(this.module));
        cookieSourceBuilder.a(this.configProvider);
        cookieSourceBuilder.a(this.configProvider2);
        cookieSourceBuilder.a(this.cookieSource);
        cookieSourceBuilder.a(this.cookieSourceProvider);
        this.cookieSourceSet = cookieSourceBuilder.c();
        // requestParamProvider is built solely from cookieSourceSet; h reads it as adsParams.
        this.requestParamProvider = zzeyk.a(new zzbvq(this.cookieSourceSet));
        this.paramProvider = zzeyk.a(new zzbrg(this.tokenProvider));
        // Third consumer of signalStore, paired here with paramProvider, which depends on
        // tokenProvider.
        this.lifecycleProvider = new zzbsq(this.signalStore, this.paramProvider);
        zzeyw lifecycleKey = zzbko.j0(this.module.parentComponent);
        this.lifecycleProvider2 = zzeyk.a(new zzbsp(this.signalProvider, lifecycleKey));
        this.lifecycleProvider3 = new zzccc(adViewFactory, this.cookieJarProvider);
        zzeyt lifecycleBuilder = zzeyu.a(3, 1);
        lifecycleBuilder.b(AdsModule.lifecycleSetContributions(this.module));
        lifecycleBuilder.a(this.lifecycleProvider);
        lifecycleBuilder.a(this.lifecycleProvider2);
        lifecycleBuilder.a(this.lifecycleProvider3);
        this.lifecycleSet = lifecycleBuilder.c();
        // videoProvider merges module lifecycle contributions with three providers, and is read
        // later by adOverlayProvider and gmsgProvider2.
        this.videoProvider = zzeyk.a(new zzbwj(this.lifecycleSet));
        // Zero a calls: this set holds only AdsModule contributions.
        zzeyt videoCallbackBuilder = zzeyu.a(0, 1);
        videoCallbackBuilder.b(AdsModule.videoCallbackSetContributions(this.module));
        this.videoCallbackSet = videoCallbackBuilder.c();
        this.pageProvider = zzeyk.a(new zzcbq(this.videoCallbackSet));
        zzdua pageSourceFactory = zzdua.a();
        this.pageSourceProvider = zzeyk.a(new zzbss(this.cacheSourceProvider, (zzeyw) pageSourceFactory, this.scriptProvider));
        this.pageSourceSet = new zzcbz(adViewFactory, this.listenerProvider);
        zzeyt pageSourceBuilder = zzeyu.a(1, 1);
        pageSourceBuilder.a(this.pageSourceProvider);
        pageSourceBuilder.b(this.pageSourceSet);
        this.pageSourceSet2 = pageSourceBuilder.c();
        // pageHub merges pageSourceProvider with the listener-based pageSourceSet.
        this.pageHub = zzeyk.a(new zzbym(this.pageSourceSet2));
        zzeyw trackerKey = zzbko.j0(this.module.parentComponent);
        this.trackerProvider = zzeyk.a(new zzbsm(this.signalProvider, trackerKey));
        zzdua trackerFactory = zzdua.a();
        this.trackerProvider2 = new zzbsc(this.nativeAdProvider, (zzeyw) trackerFactory);
        this.trackerSetProvider = new zzcbx(adViewFactory, this.listenerProvider);
        zzeyt trackerBuilder = zzeyu.a(2, 2);
        trackerBuilder.b(AdsModule.trackerSetContributions(this.module));
        trackerBuilder.a(this.trackerProvider);
        trackerBuilder.a(this.trackerProvider2);
        trackerBuilder.b(this.trackerSetProvider);
        this.trackerSet = trackerBuilder.c();
        // trackerHub wraps the merged trackerSet directly, without zzeyk.a, and is consumed by
        // reporterHub.
        this.trackerHub = new zzbur(this.trackerSet);
        zzdua reporterFactory = zzdua.a();
        this.reporterProvider = zzeyk.a(new zzbsl(this.cacheSourceProvider, (zzeyw) reporterFactory, this.scriptProvider));
        // One a call and no b calls, so reporterSet holds only reporterProvider.
        zzeyt reporterBuilder = zzeyu.a(1, 0);
        reporterBuilder.a(this.reporterProvider);
        this.reporterSet = reporterBuilder.c();
        zzdua reporterHubFactory = zzdua.a();
        // reporterHubNative aliases nativeProvider but is not passed to zzbus; it is consumed by
        // uriSet at the next step.
        zzeyw reporterHubNative = this.nativeProvider;
        this.reporterHub = zzeyk.a(new zzbus(this.trackerHub, this.reporterSet, (zzeyw) reporterHubFactory));
        zzdua uriFactory = zzdua.a();
        zzeyw uriBundle = this.bundleProvider;
        this.uriSet = zzeyk.a(new zzbnc(reporterHubNative, (zzeyw) uriFactory, uriBundle));
        // Both contributions are sets: the AdsModule one and uriSet.
        zzeyt uriSetBuilder = zzeyu.a(0, 2);
        uriSetBuilder.b(AdsModule.uriSetContributions(this.module));
        uriSetBuilder.b(this.uriSet);
        this.uriSetAll = uriSetBuilder.c();
        zzeyw urlKey = AdsModule.appContextProvider(this.module);
        zzeyw urlKey2 = this.uriSetAll;
        zzeyw urlKey3 = this.requestProvider;
        // urlProvider takes the application context, the merged uriSetAll and requestProvider.
        this.urlProvider = zzeyk.a(new zzcay(urlKey, urlKey2, urlKey3));
        zzeyw urlKey4 = AdsModule.appContextProvider(this.module);
        zzeyw urlKey6 = zzbko.V(this.module.parentComponent);
        zzeyw urlKey7 = this.requestProvider;
        // urlBuilder takes cacheHolder first and a zzbko.t0 lookup last; it feeds contextHolder
        // and adOverlayProvider.
        this.urlBuilder = zzeyk.a(new zzbub(this.cacheHolder, urlKey4, urlKey6, urlKey7, zzbko.t0(this.module.parentComponent)));
        zzeyw contextHolderKey = AdsModule.appContextProvider(this.module);
        this.contextHolder = zzeyk.a(new zzbsh(this.eventBus, contextHolderKey, this.urlBuilder));
        zzeyw hostKey = zzbko.j0(this.module.parentComponent);
        this.hostProvider = new zzcci(adViewFactory, hostKey);
        zzeyt hostBuilder = zzeyu.a(1, 1);
        hostBuilder.b(AdsModule.hostSetContributions(this.module));
        hostBuilder.a(this.hostProvider);
        this.hostSet = hostBuilder.c();
        this.hostHub = zzeyk.a(new zzbyh(this.hostSet));
        // adOverlayProvider takes sixteen arguments, seven of them fields built above
        // (eventSource, tokenProvider, videoProvider, urlProvider, contextHolder, urlBuilder,
        // hostHub) plus nativeProvider. It must stay after all of them, and i returns its value.
        this.adOverlayProvider = zzeyk.a(new zzcku(this.eventSource, this.tokenProvider, AdsModule.overlayInputProvider(this.module), this.videoProvider, AdsModule.overlayOptionsProvider(this.module), zzbko.j0(this.module.parentComponent), this.urlProvider, this.nativeProvider, this.contextHolder, this.urlBuilder, zzbko.b0(this.module.parentComponent), this.hostHub, zzbko.r0(this.module.parentComponent), zzbko.H(this.module.parentComponent), zzbko.g0(this.module.parentComponent), zzbko.X(this.module.parentComponent)));
        // adsProvider is built from viewProvider, so it ultimately reads the merged
        // combinedAdSetProvider; adsSet then wraps it for the merge below.
        this.adsProvider = zzeyk.a(new zzcdb(this.viewProvider));
        this.adsSet = new zzcch(this.adsProvider);
        zzeyt adsSetBuilder = zzeyu.a(0, 1);
        adsSetBuilder.b(this.adsSet);
        this.adsSetAll = adsSetBuilder.c();
        // gmsgProvider is built from adsSetAll alone and is consumed only by gmsgProvider2.
        this.gmsgProvider = zzeyk.a(new zzcau(this.adsSetAll));
        // Last assignment, since it needs both videoProvider and gmsgProvider; j returns its
        // value.
        this.gmsgProvider2 = zzeyk.a(new zzccn(this.videoProvider, this.gmsgProvider));
    }

    @Override
    public final zzbof h() {
		// Every value h takes from adRequestProvider.a or .b, or from adViewFactory_.a, goes
		// through zzeyr.b immediately before use.
		zzdra adsSettings = this.adRequestProvider.a();
		zzeyr.b(adsSettings);

        // adRequestProvider.b is called twice: this first result goes into adsLoaderArgs, and the
        // second, adsRequest2, into adsCallable.
        zzdqo adsRequest = this.adRequestProvider.b();
		zzeyr.b(adsRequest);

        // Both reads draw on merged sets: viewProvider on combinedAdSetProvider, and
        // requestParamProvider on cookieSourceSet.
        zzbvc adsView = this.viewProvider.zzb();
        zzbvp adsParams = this.requestParamProvider.zzb();
        // loaderConfiguration is used twice: here through n, and below handed whole to zzbzr.a
        // when filling adsManager.
        zzdoc context = AdsModule.loaderConfiguration(this.module).n();

        zzdqo adsRequest2 = this.adRequestProvider.b();
		zzeyr.b(adsRequest2);

        String adsSsid = this.adRequestProvider.d();
        // The provider is raw, so the cast is checked only at run time; a value of another type
        // throws ClassCastException here, before anything is assembled. The same holds for the
        // casts to Context, zzcni and zzdvo below.
        zzcwb adsConfig = (zzcwb) AdsModule.adsConfigProvider(this.module).zzb();
        // adsCallable combines the second request, the string from adRequestProvider.d and
        // adsConfig.
        zzbty adsCallable = new zzbty(adsRequest2, adsSsid, adsConfig);
        zzbyc adsSignal = this.signalProvider.zzb();
        
		// zzedi.y receives 2, matching the two calls that follow, g and then f, before h on the
		// builder produces the value handed to zzbvu.b.
		zzedh adsManager = zzedi.y(2);
        adsManager.g(zzbzr.a(AdsModule.loaderConfiguration(this.module)));
        adsManager.f(AdsModule.managerSetContributions(this.module));
        zzbvt adsManagerVal = zzbvu.b(adsManager.h());
        // zzbqk receives, in order, adsSettings, adsRequest, adsView, adsParams, context,
        // adsCallable, adsSignal and adsManagerVal.
        zzbqk adsLoaderArgs = new zzbqk(adsSettings, adsRequest, adsView, adsParams, context, adsCallable, adsSignal, adsManagerVal);
        Context context2 = (Context) AdsModule.appContextProvider(this.module).zzb();
        zzbgf adsConfig2 = this.adViewFactory_.b();
        int adsFlags = this.adConfigSource.a();
        zzcni adsCallback = (zzcni) zzbko.g0(this.module.parentComponent).zzb();
        // adRequestProvider.a is called a second time here for adsWrapper, separately from
        // adsSettings above.
        zzdra adsSettings2 = this.adRequestProvider.a();
        zzeyr.b(adsSettings2);
        zzdvo adsManager2 = (zzdvo) zzbko.X(this.module.parentComponent).zzb();
        zzbnn adsWrapper = new zzbnn(adsCallback, adsSettings2, adsManager2);
        zzccx adsExtra = this.adViewFactory_.a();
        zzeyr.b(adsExtra);
        // The six values are passed in this order: adsLoaderArgs, application context, adsConfig2,
        // adsFlags, adsWrapper, adsExtra.
        return zzboh.a(adsLoaderArgs, context2, adsConfig2, adsFlags, adsWrapper, adsExtra);
    }

    @Override
    public final zzbuv d() {
        // Reads dispatcherProvider, whose only input is allClickSetProvider.
        return this.dispatcherProvider.zzb();
    }

    @Override
    public final zzcks i() {
        // Reads adOverlayProvider, the widest consumer built in the constructor.
        return this.adOverlayProvider.zzb();
    }

    @Override
    public final zzccm j() {
        // Reads gmsgProvider2, the last provider the constructor assigns.
        return this.gmsgProvider2.zzb();
    }
}
