/*
 * Builds the provider graph for one ad component and hands out the finished objects through the
 * accessors it overrides from zzcjx. The constructor takes an AppModule, a zzbra and a zzcjy. It
 * then fills every provider field in dependency order, feeding each one from earlier fields, from
 * AppModule's static accessors or from zzbko accessors on appModule.parentComponent. Sets built
 * with zzeyu builders each feed one aggregating provider, such as bvc, buv, bvk, bud or bvp. Those
 * aggregates then feed the widest providers, cks and czx. The accessors read the stored providers;
 * h() and n() also build a new object from several of them on each call.
 */
package ads.component;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.internal.overlay.zzp;
import com.google.android.gms.ads.internal.zzb;
import com.google.android.gms.internal.ads.zzale;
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
import com.google.android.gms.internal.ads.zzbnd;
import com.google.android.gms.internal.ads.zzbng;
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
import com.google.android.gms.internal.ads.zzbvx;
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
import com.google.android.gms.internal.ads.zzbyp;
import com.google.android.gms.internal.ads.zzbzr;
import com.google.android.gms.internal.ads.zzcam;
import com.google.android.gms.internal.ads.zzcan;
import com.google.android.gms.internal.ads.zzcat;
import com.google.android.gms.internal.ads.zzcau;
import com.google.android.gms.internal.ads.zzcav;
import com.google.android.gms.internal.ads.zzcax;
import com.google.android.gms.internal.ads.zzcay;
import com.google.android.gms.internal.ads.zzcba;
import com.google.android.gms.internal.ads.zzcbb;
import com.google.android.gms.internal.ads.zzcbc;
import com.google.android.gms.internal.ads.zzcbd;
import com.google.android.gms.internal.ads.zzcbh;
import com.google.android.gms.internal.ads.zzcbi;
import com.google.android.gms.internal.ads.zzcbp;
import com.google.android.gms.internal.ads.zzcbq;
import com.google.android.gms.internal.ads.zzcbw;
import com.google.android.gms.internal.ads.zzcbx;
import com.google.android.gms.internal.ads.zzcby;
import com.google.android.gms.internal.ads.zzcbz;
import com.google.android.gms.internal.ads.zzcca;
import com.google.android.gms.internal.ads.zzccb;
import com.google.android.gms.internal.ads.zzccc;
import com.google.android.gms.internal.ads.zzccd;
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
import com.google.android.gms.internal.ads.zzcjt;
import com.google.android.gms.internal.ads.zzcju;
import com.google.android.gms.internal.ads.zzcjw;
import com.google.android.gms.internal.ads.zzcjx;
import com.google.android.gms.internal.ads.zzcjy;
import com.google.android.gms.internal.ads.zzcjz;
import com.google.android.gms.internal.ads.zzcks;
import com.google.android.gms.internal.ads.zzcku;
import com.google.android.gms.internal.ads.zzcky;
import com.google.android.gms.internal.ads.zzckz;
import com.google.android.gms.internal.ads.zzcla;
import com.google.android.gms.internal.ads.zzclb;
import com.google.android.gms.internal.ads.zzcmu;
import com.google.android.gms.internal.ads.zzcmv;
import com.google.android.gms.internal.ads.zzcts;
import com.google.android.gms.internal.ads.zzctt;
import com.google.android.gms.internal.ads.zzcwb;
import com.google.android.gms.internal.ads.zzczx;
import com.google.android.gms.internal.ads.zzczy;
import com.google.android.gms.internal.ads.zzdas;
import com.google.android.gms.internal.ads.zzdoc;
import com.google.android.gms.internal.ads.zzdqo;
import com.google.android.gms.internal.ads.zzdqr;
import com.google.android.gms.internal.ads.zzdra;
import com.google.android.gms.internal.ads.zzdrq;
import com.google.android.gms.internal.ads.zzdrr;
import com.google.android.gms.internal.ads.zzdty;
import com.google.android.gms.internal.ads.zzdua;
import com.google.android.gms.internal.ads.zzdzf;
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

// Wires the ad component's providers in dependency order; set providers are assembled from
// single entries (a) and whole collections (b) before being consumed.
public final class AdsComponent2 extends zzcjx {
    /**
     * Supplies the context provider, the dependencies and the set contributions read through
     * AppModule's static accessors, plus parentComponent, which every zzbko accessor in the
     * constructor reads from.
     */
    public final AppModule appModule;
    /**
     * Field initializers run after super() and before the constructor body, so this module already
     * exists when the bsv, bsw and bsq providers are built from it.
     */
    public final zzbsi bsiModule = new zzbsi();
    /**
     * Created at declaration for the same reason as bsiModule; only clbProvider reads it.
     */
    public final zzcla claModule = new zzcla();
    /**
     * Feeds the dqo, dra and dqr providers, and h() also calls its accessors directly, so h() gets
     * fresh values on each call.
     */
    public final zzbra braModule;
    /**
     * Passed as the first argument to every zzcc* provider built below, and read directly in h()
     * for bgf, ccx and a set derived from btf's value.
     */
    public final zzcjy cjyModule;
    public final zzbsg bsgModule;
    public final zzbua buaModule;
    /**
     * Built bare from braModule and shared widely: btj, jsonObject, re, drq, bmk, cmu, cts, bwl,
     * btf, cbc, ccy, cca, cjt, cax and ayr all take it.
     */
    public final zzeyw<zzdqo> dqoProvider;
    /**
     * Declared without a type argument; it is read only by the bsv and bsw providers, each paired
     * with bsiModule.
     */
    public final zzeyw btjProvider;
    public final zzeyw<zzcav<zzbuy>> bsvProvider;
    public final zzeyw<zzapn> apnProvider;
    public final zzeyw<JSONObject> jsonObjectProvider;
    public final zzeyw<zzre> reProvider;
    public final zzeyw<zzbmr> bmrProvider;
    public final zzeyw<zzbmq> bmqProvider;
    public final zzeyw<zzbmv> bmvProvider;
    /**
     * A whole collection contribution, added with b() rather than a() into the buy set.
     */
    public final zzeyw<Set<zzcav<zzbuy>>> bnbProvider;
    public final zzeyw<zzbgf> bgfProvider;
    public final zzeyw<zzcky> ckyProvider;
    public final zzeyw<zzcav<zzbuy>> clbProvider;
    /**
     * Produced by the buy set builder and read only by bvcProvider.
     */
    public final zzeyw<Set<zzcav<zzbuy>>> buySetProvider;
    public final zzeyw<zzbvc> bvcProvider;
    /**
     * Shared by bsk, bsn, bsr, bsj, bsp and bsm, each pairing it with zzbko.j0. h() also reads its
     * value directly.
     */
    public final zzeyw<zzbyc> bycProvider;
    public final zzeyw<zzcav<zzbuf>> bskProvider;
    public final zzeyw<zzdra> draProvider;
    public final zzeyw<zzdqr> dqrProvider;
    public final zzeyw<zzdrq> drqProvider;
    public final zzeyw<View> ccjViewProvider;
    /**
     * Shared by bsb, bsd, bsa, bse and bsc. Each wraps it with zzdua.a() and contributes to a
     * different set.
     */
    public final zzeyw<zzbmk> bmkProvider;
    public final zzeyw<zzcav<zzbuf>> bsbProvider;
    /**
     * cmu and cts are used together in the bsu, bst, bss and bsl providers, always in that
     * argument order with zzdua.a() between them.
     */
    public final zzeyw<zzcmu> cmuProvider;
    public final zzeyw<zzcts> ctsProvider;
    public final zzeyw<zzcav<zzbux>> bsuProvider;
    public final zzeyw<zzcav<zzbux>> bsnProvider;
    public final zzeyw<zzcav<zzbwn>> bsrProvider;
    public final zzeyw<Set<zzcav<zzbwn>>> bwnSetProvider;
    public final zzeyw<zzbwl> bwlProvider;
    public final zzeyw<zzcav<zzbux>> brhProvider;
    public final zzeyw<zzcav<zzbux>> bsdProvider;
    public final zzeyw<Set<zzcav<zzbux>>> bmyProvider;
    public final zzeyw<Set<zzcav<zzbux>>> buxSetProvider;
    public final zzeyw<zzbuv> buvProvider;
    /**
     * Read by cce, cbz and cbx through cjyModule, and by h(), which passes its value to
     * cjyModule.f.
     */
    public final zzeyw<zzbtf> btfProvider;
    public final zzeyw<Set<zzcav<zzbuf>>> cceProvider;
    public final zzeyw<zzazb> azbProvider;
    public final zzeyw<View> cbyViewProvider;
    public final zzeyw<zzcdc> cdcProvider;
    public final zzeyw<zzcav<zzbuf>> ccgProvider;
    public final zzeyw<Set<zzcav<zzbuf>>> bufSetProvider;
    /**
     * Built over the buf set and read by brf, cjt, cks, czx, b() and n().
     */
    public final zzeyw<zzbvk> bvkProvider;
    public final zzeyw<zzcav<zzyi>> bstProvider;
    public final zzeyw<zzcav<zzyi>> bsjProvider;
    public final zzeyw<zzcav<zzyi>> bsaProvider;
    public final zzeyw<Set<zzcav<zzyi>>> yiSetProvider;
    public final zzeyw<zzbud> budProvider;
    public final zzeyw<zzcbc> cbcProvider;
    public final zzeyw<zzcav<zzcbc>> brzProvider;
    public final zzeyw<Set<zzcav<zzcbc>>> cbcSetProvider;
    public final zzeyw<zzcba> cbaProvider;
    public final zzeyw<zzcav<zzbvr>> bswProvider;
    public final zzeyw<zzcav<zzbvr>> bseProvider;
    public final zzeyw<zzccy> ccyProvider;
    public final zzeyw<zzcav<zzbvr>> ccbProvider;
    public final zzeyw<zzcav<zzbvr>> ccaProvider;
    public final zzeyw<Set<zzcav<zzbvr>>> bvrSetProvider;
    public final zzeyw<zzbvp> bvpProvider;
    public final zzeyw<zzbrf> brfProvider;
    public final zzeyw<zzcav<zzp>> bsqProvider;
    public final zzeyw<zzcav<zzp>> bspProvider;
    public final zzeyw<Set<zzcav<zzp>>> bndProvider;
    public final zzeyw<zzcav<zzp>> cccProvider;
    public final zzeyw<Set<zzcav<zzp>>> overlaySetProvider;
    public final zzeyw<zzbwi> bwiProvider;
    /**
     * Filled from a single AppModule collection with no single-provider entries.
     */
    public final zzeyw<Set<zzcav<VideoController.VideoLifecycleCallbacks>>> videoLifecycleCallbacksSetProvider;
    public final zzeyw<zzcbp> cbpProvider;
    public final zzeyw<zzcav<zzbyn>> bssProvider;
    public final zzeyw<Set<zzcav<zzbyn>>> cbzProvider;
    public final zzeyw<Set<zzcav<zzbyn>>> bynSetProvider;
    public final zzeyw<zzbyl> bylProvider;
    public final zzeyw<zzcav<zzbut>> bsmProvider;
    public final zzeyw<zzcav<zzbut>> bscProvider;
    public final zzeyw<Set<zzcav<zzbut>>> cbxProvider;
    public final zzeyw<Set<zzcav<zzbut>>> butSetProvider;
    public final zzeyw<zzbup> bupProvider;
    public final zzeyw<zzcav<zzbuj>> bslProvider;
    public final zzeyw<Set<zzcav<zzbuj>>> bujSetProvider;
    public final zzeyw<zzbuq> buqProvider;
    public final zzeyw<zzcda> cdaProvider;
    public final zzeyw<Set<zzcav<zzcda>>> cchProvider;
    public final zzeyw<Set<zzcav<zzcda>>> cdaSetProvider;
    public final zzeyw<zzcat> catProvider;
    public final zzeyw<zzccm> ccmProvider;
    public final zzeyw<zzcjt> cjtProvider;
    public final zzeyw<zzcav<zzale>> ccdProvider;
    public final zzeyw<Set<zzcav<zzale>>> aleSetProvider;
    public final zzeyw<zzcbh> cbhProvider;
    public final zzeyw<Set<zzcav<zzri>>> bncProvider;
    public final zzeyw<Set<zzcav<zzri>>> riSetProvider;
    public final zzeyw<zzcax> caxProvider;
    public final zzeyw<zzayr> ayrProvider;
    public final zzeyw<zzb> bshProvider;
    public final zzeyw<zzcav<zzbyi>> cciProvider;
    public final zzeyw<Set<zzcav<zzbyi>>> byiSetProvider;
    public final zzeyw<zzbyg> bygProvider;
    public final zzeyw<zzcks> cksProvider;
    public final zzeyw<zzczx> czxProvider;

    /**
     * Each field below may only read fields assigned above it: Java rejects reading a blank final
     * field by its simple name before it is definitely assigned. So the statement order here is
     * the dependency order, and a new provider must go after everything it takes.
     */
    public AdsComponent2(AppModule appModule, zzbra braModule, zzcjy cjyModule, ConstructorMarker marker) {
        super();
        this.appModule = appModule;
        this.braModule = braModule;
        this.cjyModule = cjyModule;
        bsgModule = new zzbsg();
        buaModule = new zzbua();
        // Built first because almost every later provider takes it.
        dqoProvider = new zzbrb(braModule);
        // Needs the context provider, dqo and a parent-component value; the resulting btj feeds
        // only bsv and bsw.
        btjProvider = zzeyk.a(new zzbtj(AppModule.contextProvider(appModule), dqoProvider,
                zzbko.p0(appModule.parentComponent)));
        bsvProvider = zzeyk.a(new zzbsv(bsiModule, btjProvider));
        apnProvider = zzeyk.a(new zzbna(zzbko.q0(appModule.parentComponent)));
        jsonObjectProvider = zzeyk.a(new zzbng(dqoProvider));
        // re takes jsonObjectProvider, so the assignment just above must stay before this one.
        reProvider = zzeyk.a(new zzbmz(dqoProvider, zzbko.V(appModule.parentComponent), jsonObjectProvider,
                AppModule.reDependency(appModule)));
        bmrProvider = zzeyk.a(new zzbms(AppModule.sharedDependency(appModule), reProvider));
        bmqProvider = zzeyk.a(new zzbmx(reProvider, apnProvider, (zzeyw) zzdty.a()));
        // bmv gathers apn, bmr and bmq plus two parent-component values. bnb, bmy, bnd and bnc
        // each read it with jsonObject, and each feeds a different set.
        bmvProvider = zzeyk.a(new zzbmw(apnProvider, bmrProvider, zzbko.j0(appModule.parentComponent), bmqProvider,
                zzbko.M(appModule.parentComponent)));
        bnbProvider = zzeyk.a(new zzbnb(bmvProvider, (zzeyw) zzdua.a(), jsonObjectProvider));
        // bgf feeds cky, and through it clb; ccy reads it too.
        bgfProvider = new zzcck(cjyModule);
        ckyProvider = new zzckz(bgfProvider);
        clbProvider = new zzclb(claModule, ckyProvider);
        // Sized (2, 3): the first number matches the a() calls for single providers (bsv, clb),
        // and the second matches the b() calls for whole collections (two AppModule collections
        // and bnb). Every builder here keeps this pairing, so adjust both numbers when adding a
        // contribution.
        zzeyt buySetBuilder = zzeyu.a(2, 3);
        buySetBuilder.b(AppModule.buyFirstCollection(appModule));
        buySetBuilder.b(AppModule.buySecondCollection(appModule));
        buySetBuilder.a(bsvProvider);
        buySetBuilder.b(bnbProvider);
        buySetBuilder.a(clbProvider);
        // c() comes only after all additions; the set provider it returns is what bvc reads.
        buySetProvider = buySetBuilder.c();
        // bvc feeds cda further down, and a() and h() read its value.
        bvcProvider = zzeyk.a(new zzbvd(buySetProvider));
        bycProvider = zzeyk.a(zzbye.a());
        bskProvider = zzeyk.a(new zzbsk(bycProvider, zzbko.j0(appModule.parentComponent)));
        draProvider = new zzbre(braModule);
        dqrProvider = new zzbrd(braModule);
        // drq combines two parent-component values with dqo and dqr, and is then passed into bmk.
        drqProvider = zzeyk.a(new zzdrr(zzbko.r0(appModule.parentComponent), zzbko.H(appModule.parentComponent),
                dqoProvider, dqrProvider));
        // The view from cjyModule is one of bmk's inputs.
        ccjViewProvider = new zzccj(cjyModule);
        bmkProvider = zzeyk.a(new zzbml(AppModule.sharedDependency(appModule), (zzeyw) zzdua.a(),
                zzbko.I(appModule.parentComponent), draProvider, dqoProvider, AppModule.bmlFirstDependency(appModule),
                drqProvider, ccjViewProvider, zzbko.b0(appModule.parentComponent),
                AppModule.bmlSecondDependency(appModule), zzbko.h0(appModule.parentComponent)));
        bsbProvider = new zzbsb(bmkProvider, (zzeyw) zzdua.a());
        // cmu and cts share the shared dependency, e0, dra, dqo and r0; cts also takes X and its
        // own AppModule dependency.
        cmuProvider = zzeyk.a(new zzcmv(AppModule.sharedDependency(appModule), zzbko.e0(appModule.parentComponent),
                zzbko.g0(appModule.parentComponent), draProvider, dqoProvider, zzbko.r0(appModule.parentComponent)));
        ctsProvider = zzeyk.a(new zzctt(AppModule.sharedDependency(appModule), zzbko.e0(appModule.parentComponent),
                draProvider, dqoProvider, zzbko.r0(appModule.parentComponent), zzbko.X(appModule.parentComponent),
                AppModule.cttDependency(appModule)));
        // The same cmu/cts shape is repeated below for bst, bss and bsl, which land in the yi, byn
        // and buj sets; bsu itself lands in the bux set.
        bsuProvider = zzeyk.a(new zzbsu(cmuProvider, (zzeyw) zzdua.a(), ctsProvider));
        bsnProvider = zzeyk.a(new zzbsn(bycProvider, zzbko.j0(appModule.parentComponent)));
        bsrProvider = zzeyk.a(new zzbsr(bycProvider, zzbko.j0(appModule.parentComponent)));
        // Sized (1, 1) for the AppModule collection and bsr. The set must be complete before bwl
        // and brh, because brh is added to the bux set.
        zzeyt bwnSetBuilder = zzeyu.a(1, 1);
        bwnSetBuilder.b(AppModule.bwnCollection(appModule));
        bwnSetBuilder.a(bsrProvider);
        bwnSetProvider = bwnSetBuilder.c();
        bwlProvider = zzeyk.a(new zzbwm(bwnSetProvider, dqoProvider));
        brhProvider = new zzbrh(bwlProvider, (zzeyw) zzdua.a());
        bsdProvider = new zzbsd(bmkProvider, (zzeyw) zzdua.a());
        bmyProvider = zzeyk.a(new zzbmy(bmvProvider, (zzeyw) zzdua.a(), jsonObjectProvider));
        // Sized (6, 3): single entries are the two AppModule entries, bsu, bsn, brh and bsd;
        // collections are the two AppModule collections and bmy.
        zzeyt buxSetBuilder = zzeyu.a(6, 3);
        buxSetBuilder.a(AppModule.buxFirstEntry(appModule));
        buxSetBuilder.a(AppModule.buxSecondEntry(appModule));
        buxSetBuilder.b(AppModule.buxFirstCollection(appModule));
        buxSetBuilder.b(AppModule.buxSecondCollection(appModule));
        buxSetBuilder.a(bsuProvider);
        buxSetBuilder.a(bsnProvider);
        buxSetBuilder.a(brhProvider);
        buxSetBuilder.a(bsdProvider);
        buxSetBuilder.b(bmyProvider);
        buxSetProvider = buxSetBuilder.c();
        // buv aggregates the bux set and feeds btf. btf feeds cce, which goes into the buf set, so
        // the bux set must be built before the buf set.
        buvProvider = zzeyk.a(new zzbuw(buxSetProvider));
        btfProvider = zzeyk.a(new zzbtg(buvProvider, dqoProvider, zzbko.I(appModule.parentComponent),
                (zzeyw) zzdua.a()));
        cceProvider = new zzcce(cjyModule, btfProvider);
        // azb and the cby view feed cdc, which ccg then places in the buf set; h() also reads
        // cdc's value.
        azbProvider = new zzccf(cjyModule, AppModule.sharedDependency(appModule), AppModule.ccfDependency(appModule));
        cbyViewProvider = new zzcby(cjyModule);
        cdcProvider = zzeyk.a(new zzcdd(azbProvider, AppModule.sharedDependency(appModule),
                zzbko.Q(appModule.parentComponent), cbyViewProvider, AppModule.cddDependency(appModule)));
        ccgProvider = new zzccg(cjyModule, cdcProvider, (zzeyw) zzdua.a());
        // Sized (5, 3): singles are the two AppModule entries, bsk, bsb and ccg; collections are
        // the two AppModule collections and cce.
        zzeyt bufSetBuilder = zzeyu.a(5, 3);
        bufSetBuilder.a(AppModule.bufFirstEntry(appModule));
        bufSetBuilder.b(AppModule.bufFirstCollection(appModule));
        bufSetBuilder.b(AppModule.bufSecondCollection(appModule));
        bufSetBuilder.a(AppModule.bufSecondEntry(appModule));
        bufSetBuilder.a(bskProvider);
        bufSetBuilder.a(bsbProvider);
        bufSetBuilder.b(cceProvider);
        bufSetBuilder.a(ccgProvider);
        bufSetProvider = bufSetBuilder.c();
        // bvk depends on the complete buf set, so brf, cjt, cks and czx all follow this line.
        bvkProvider = zzeyk.a(new zzbvl(bufSetProvider));
        bstProvider = zzeyk.a(new zzbst(cmuProvider, (zzeyw) zzdua.a(), ctsProvider));
        bsjProvider = zzeyk.a(new zzbsj(bycProvider, zzbko.j0(appModule.parentComponent)));
        bsaProvider = new zzbsa(bmkProvider, (zzeyw) zzdua.a());
        // Sized (5, 2): singles are the two AppModule entries, bst, bsj and bsa; collections are
        // the two AppModule collections.
        zzeyt yiSetBuilder = zzeyu.a(5, 2);
        yiSetBuilder.a(AppModule.yiFirstEntry(appModule));
        yiSetBuilder.a(AppModule.yiSecondEntry(appModule));
        yiSetBuilder.b(AppModule.yiFirstCollection(appModule));
        yiSetBuilder.b(AppModule.yiSecondCollection(appModule));
        yiSetBuilder.a(bstProvider);
        yiSetBuilder.a(bsjProvider);
        yiSetBuilder.a(bsaProvider);
        yiSetProvider = yiSetBuilder.c();
        // bud feeds cks, czx, c() and n().
        budProvider = zzeyk.a(new zzbue(yiSetProvider));
        // cbc goes through brz into a (1, 1) set alongside an AppModule collection, and cba
        // aggregates that set.
        cbcProvider = zzeyk.a(new zzcbd(dqoProvider, zzbko.H(appModule.parentComponent)));
        brzProvider = new zzbrz(cbcProvider, (zzeyw) zzdua.a());
        zzeyt cbcSetBuilder = zzeyu.a(1, 1);
        cbcSetBuilder.b(AppModule.cbcCollection(appModule));
        cbcSetBuilder.a(brzProvider);
        cbcSetProvider = cbcSetBuilder.c();
        cbaProvider = zzeyk.a(new zzcbb(cbcSetProvider));
        // Built like bsv from bsiModule and btj, but it contributes to the bvr set instead of the
        // buy set.
        bswProvider = zzeyk.a(new zzbsw(bsiModule, btjProvider));
        bseProvider = new zzbse(bmkProvider, (zzeyw) zzdua.a());
        // ccy feeds both ccb, in the bvr set, and ccc, in the overlay set.
        ccyProvider = zzeyk.a(new zzccz(AppModule.sharedDependency(appModule), bgfProvider, dqoProvider,
                zzbko.V(appModule.parentComponent), AppModule.cddDependency(appModule)));
        ccbProvider = new zzccb(cjyModule, ccyProvider);
        ccaProvider = new zzcca(cjyModule, AppModule.contextProvider(appModule), zzbko.V(appModule.parentComponent),
                dqoProvider, AppModule.ccfDependency(appModule));
        // Sized (9, 3). This is the only builder that adds a parent-component value directly (s0);
        // the other eight singles are four AppModule entries, bsw, bse, ccb and cca.
        zzeyt bvrSetBuilder = zzeyu.a(9, 3);
        bvrSetBuilder.a(zzbko.s0(appModule.parentComponent));
        bvrSetBuilder.a(AppModule.bvrFirstEntry(appModule));
        bvrSetBuilder.a(AppModule.bvrSecondEntry(appModule));
        bvrSetBuilder.a(AppModule.bvrThirdEntry(appModule));
        bvrSetBuilder.b(AppModule.bvrFirstCollection(appModule));
        bvrSetBuilder.b(AppModule.bvrSecondCollection(appModule));
        bvrSetBuilder.b(AppModule.bvrThirdCollection(appModule));
        bvrSetBuilder.a(AppModule.bvrFourthEntry(appModule));
        bvrSetBuilder.a(bswProvider);
        bvrSetBuilder.a(bseProvider);
        bvrSetBuilder.a(ccbProvider);
        bvrSetBuilder.a(ccaProvider);
        bvrSetProvider = bvrSetBuilder.c();
        // bvp is read by czx, n() and h().
        bvpProvider = zzeyk.a(new zzbvq(bvrSetProvider));
        // brf is built from bvk, so it follows the buf set; it feeds bsq in the overlay set and is
        // read by h().
        brfProvider = zzeyk.a(new zzbrg(bvkProvider));
        bsqProvider = new zzbsq(bsiModule, brfProvider);
        bspProvider = zzeyk.a(new zzbsp(bycProvider, zzbko.j0(appModule.parentComponent)));
        bndProvider = zzeyk.a(new zzbnd(bmvProvider, (zzeyw) zzdua.a(), jsonObjectProvider));
        cccProvider = new zzccc(cjyModule, ccyProvider);
        // Sized (3, 2): singles are bsq, bsp and ccc; collections are the AppModule overlay
        // collection and bnd.
        zzeyt overlaySetBuilder = zzeyu.a(3, 2);
        overlaySetBuilder.b(AppModule.overlayCollection(appModule));
        overlaySetBuilder.a(bsqProvider);
        overlaySetBuilder.a(bspProvider);
        overlaySetBuilder.b(bndProvider);
        overlaySetBuilder.a(cccProvider);
        overlaySetProvider = overlaySetBuilder.c();
        // bwi is read by ccm, cks, czx, i() and n().
        bwiProvider = zzeyk.a(new zzbwj(overlaySetProvider));
        // Sized (0, 1): one AppModule collection and no single entries.
        zzeyt videoLifecycleCallbacksSetBuilder = zzeyu.a(0, 1);
        videoLifecycleCallbacksSetBuilder.b(AppModule.videoLifecycleCallbacksCollection(appModule));
        videoLifecycleCallbacksSetProvider = videoLifecycleCallbacksSetBuilder.c();
        cbpProvider = zzeyk.a(new zzcbq(videoLifecycleCallbacksSetProvider));
        bssProvider = zzeyk.a(new zzbss(cmuProvider, (zzeyw) zzdua.a(), ctsProvider));
        cbzProvider = new zzcbz(cjyModule, btfProvider);
        // Sized (1, 1) for bss and the cbz collection derived from btf.
        zzeyt bynSetBuilder = zzeyu.a(1, 1);
        bynSetBuilder.a(bssProvider);
        bynSetBuilder.b(cbzProvider);
        bynSetProvider = bynSetBuilder.c();
        bylProvider = zzeyk.a(new zzbym(bynSetProvider));
        bsmProvider = zzeyk.a(new zzbsm(bycProvider, zzbko.j0(appModule.parentComponent)));
        bscProvider = new zzbsc(bmkProvider, (zzeyw) zzdua.a());
        cbxProvider = new zzcbx(cjyModule, btfProvider);
        // Sized (2, 2): singles are bsm and bsc; collections are the AppModule collection and cbx.
        zzeyt butSetBuilder = zzeyu.a(2, 2);
        butSetBuilder.b(AppModule.butCollection(appModule));
        butSetBuilder.a(bsmProvider);
        butSetBuilder.a(bscProvider);
        butSetBuilder.b(cbxProvider);
        butSetProvider = butSetBuilder.c();
        // Built bare; its only reader is buq.
        bupProvider = new zzbur(butSetProvider);
        bslProvider = zzeyk.a(new zzbsl(cmuProvider, (zzeyw) zzdua.a(), ctsProvider));
        // Sized (1, 0): only bsl, with no collection.
        zzeyt bujSetBuilder = zzeyu.a(1, 0);
        bujSetBuilder.a(bslProvider);
        bujSetProvider = bujSetBuilder.c();
        // buq combines bup with the buj set; czx, n() and h() read it.
        buqProvider = zzeyk.a(new zzbus(bupProvider, bujSetProvider, (zzeyw) zzdua.a()));
        // The chain here runs bvc into cda, then cch as a collection, then a (0, 1) set, then cat.
        // ccm finally pairs cat with bwi.
        cdaProvider = zzeyk.a(new zzcdb(bvcProvider));
        cchProvider = new zzcch(cdaProvider);
        zzeyt cdaSetBuilder = zzeyu.a(0, 1);
        cdaSetBuilder.b(cchProvider);
        cdaSetProvider = cdaSetBuilder.c();
        catProvider = zzeyk.a(new zzcau(cdaSetProvider));
        ccmProvider = zzeyk.a(new zzccn(bwiProvider, catProvider));
        // cjt reads bvk and dqo. It reaches cbh through ccd and a (1, 0) set.
        cjtProvider = zzeyk.a(new zzcju(bvkProvider, dqoProvider));
        ccdProvider = new zzccd(cjyModule, cjtProvider);
        zzeyt aleSetBuilder = zzeyu.a(1, 0);
        aleSetBuilder.a(ccdProvider);
        aleSetProvider = aleSetBuilder.c();
        cbhProvider = zzeyk.a(new zzcbi(aleSetProvider));
        bncProvider = zzeyk.a(new zzbnc(bmvProvider, (zzeyw) zzdua.a(), jsonObjectProvider));
        // Sized (0, 2): both contributions are collections, the AppModule one and bnc.
        zzeyt riSetBuilder = zzeyu.a(0, 2);
        riSetBuilder.b(AppModule.riCollection(appModule));
        riSetBuilder.b(bncProvider);
        riSetProvider = riSetBuilder.c();
        caxProvider = zzeyk.a(new zzcay(AppModule.contextProvider(appModule), riSetProvider, dqoProvider));
        // ayr is built from buaModule and also feeds bsh; cks takes both.
        ayrProvider = zzeyk.a(new zzbub(buaModule, AppModule.contextProvider(appModule),
                zzbko.V(appModule.parentComponent), dqoProvider, zzbko.t0(appModule.parentComponent)));
        bshProvider = zzeyk.a(new zzbsh(bsgModule, AppModule.contextProvider(appModule), ayrProvider));
        // cci reaches byg through a (1, 1) set that also holds an AppModule collection.
        cciProvider = new zzcci(cjyModule, zzbko.j0(appModule.parentComponent));
        zzeyt byiSetBuilder = zzeyu.a(1, 1);
        byiSetBuilder.b(AppModule.byiCollection(appModule));
        byiSetBuilder.a(cciProvider);
        byiSetProvider = byiSetBuilder.c();
        bygProvider = zzeyk.a(new zzbyh(byiSetProvider));
        // cks takes sixteen inputs, including bud, bvk, bwi, cax, bmv, bsh, ayr and byg, so it
        // must come after all of them.
        cksProvider = zzeyk.a(new zzcku(budProvider, bvkProvider, AppModule.bvxProvider(appModule), bwiProvider,
                AppModule.bypProvider(appModule), zzbko.j0(appModule.parentComponent), caxProvider, bmvProvider,
                bshProvider, ayrProvider, zzbko.b0(appModule.parentComponent), bygProvider,
                zzbko.r0(appModule.parentComponent), zzbko.H(appModule.parentComponent),
                zzbko.g0(appModule.parentComponent), zzbko.X(appModule.parentComponent)));
        // czx takes the same ten inputs, in the same order, that n() passes to zzdas.
        czxProvider = zzeyk.a(new zzczy(budProvider, buvProvider, bvkProvider, bvpProvider, buqProvider,
                AppModule.bypProvider(appModule), cbpProvider, bwiProvider, cbhProvider, bylProvider));
    }

    /**
     * Returns the value of the provider built over the buy set.
     */
    @Override
    public final zzbvc a() {
        return bvcProvider.zzb();
    }

    /**
     * Returns the value aggregated from the buf set.
     */
    @Override
    public final zzbvk b() {
        return bvkProvider.zzb();
    }

    /**
     * Returns the value aggregated from the yi set.
     */
    @Override
    public final zzbud c() {
        return budProvider.zzb();
    }

    /**
     * Returns the value aggregated from the bux set.
     */
    @Override
    public final zzbuv d() {
        return buvProvider.zzb();
    }

    /**
     * Builds a new zzcjw on each call instead of reading a stored provider. It gathers values from
     * braModule, cjyModule, AppModule and several stored providers. The first eight are wrapped in
     * a zzbqk, which is passed with nine more values to zzcjz.a.
     */
    @Override
    public final zzcjw h() {
        zzdra dra = braModule.a();
        zzeyr.b(dra);
        zzdqo dqo = braModule.b();
        zzeyr.b(dqo);
        zzbvc bvc = bvcProvider.zzb();
        zzbvp bvp = bvpProvider.zzb();
        // docHolder is read twice: n() here for bqk, and again through zzbzr.a when the bvt
        // builder is filled.
        zzdoc doc = AppModule.docHolder(appModule).n();
        // braModule.b() is called three times in this method; each result is checked with zzeyr.b
        // and goes to a different consumer: bqk, bty and the final zzcjz.a call.
        zzdqo btyDqo = braModule.b();
        zzeyr.b(btyDqo);
        String braString = braModule.d();
        zzcwb cwb = (zzcwb) AppModule.cwbProvider(appModule).zzb();
        zzbty bty = new zzbty(btyDqo, braString, cwb);
        zzbyc byc = bycProvider.zzb();
        // Sized for two additions: g takes zzbzr's value for the doc holder, and f takes the
        // AppModule bvt elements. The zzedi from h() is wrapped by zzbvu.b.
        zzedh bvtBuilder = zzedi.y(2);
        bvtBuilder.g(zzbzr.a(AppModule.docHolder(appModule)));
        bvtBuilder.f(AppModule.bvtElements(appModule));
        zzbvt bvt = zzbvu.b(bvtBuilder.h());
        zzbqk bqk = new zzbqk(dra, dqo, bvc, bvp, doc, bty, byc, bvt);
        Context context = (Context) AppModule.contextProvider(appModule).zzb();
        zzbgf bgf = cjyModule.b();
        zzccx ccx = cjyModule.a();
        zzeyr.b(ccx);
        // Same two-addition shape: g gets the set cjyModule derives from btf's value, and f gets
        // zzcbw.h applied to cdc's value. The resulting zzedi becomes a zzcam.
        zzedh canBuilder = zzedi.y(2);
        Set<zzcav<zzcan>> set = cjyModule.f(btfProvider.zzb());
        zzeyr.b(set);
        canBuilder.g(set);
        canBuilder.f(zzcbw.h(cdcProvider.zzb()));
        zzedi canSet = canBuilder.h();
        zzcam cam = new zzcam(canSet);
        zzbuq buq = buqProvider.zzb();
        zzbvx bvx = (zzbvx) AppModule.bvxProvider(appModule).zzb();
        zzbrf brf = brfProvider.zzb();
        zzdqo resultDqo = braModule.b();
        zzeyr.b(resultDqo);
        // The last argument is resolved from the parent component's x0 provider at call time.
        return zzcjz.a(bqk, context, bgf, ccx, cam, buq, bvx, brf, resultDqo,
                (zzdzf) zzbko.x0(appModule.parentComponent).zzb());
    }

    /**
     * Returns the value aggregated from the overlay set.
     */
    @Override
    public final zzbwi i() {
        return bwiProvider.zzb();
    }

    /**
     * Returns the value combining bwi and cat.
     */
    @Override
    public final zzccm j() {
        return ccmProvider.zzb();
    }

    /**
     * Returns the value aggregated from the ale set.
     */
    @Override
    public final zzcbh k() {
        return cbhProvider.zzb();
    }

    /**
     * Returns the value of the sixteen-input cks provider.
     */
    @Override
    public final zzcks l() {
        return cksProvider.zzb();
    }

    /**
     * Returns the value from the stored czx provider; n() builds a similar object afresh instead.
     */
    @Override
    public final zzczx m() {
        return czxProvider.zzb();
    }

    /**
     * Creates a new zzdas on each call from the same ten dependencies czx uses, in the same order.
     * Unlike m(), it resolves every provider now and keeps nothing.
     */
    @Override
    public final zzdas n() {
        return new zzdas(budProvider.zzb(), buvProvider.zzb(), bvkProvider.zzb(), bvpProvider.zzb(),
                buqProvider.zzb(), (zzbyp) AppModule.bypProvider(appModule).zzb(), cbpProvider.zzb(),
                bwiProvider.zzb(), cbhProvider.zzb(), bylProvider.zzb());
    }
}
