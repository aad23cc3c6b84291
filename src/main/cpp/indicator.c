/*
 * libindicator.so: the app's own technical-indicator engine, loaded by cn.galvizo.ind.Indicator
 * (AppUtil.loadEMSo("indicator")). Written for this build from its Java callers.
 *
 * calc(indName, candles, params, args...) returns a cn.galvizo.ind.CalculatedResult whose line
 * names match assets/config_ind.json; rows without enough history hold (double)Long.MIN_VALUE,
 * which the chart builders (KIndElementCreator, KIndElementCreator2) turn into gaps. Parameters
 * come from IndicatorConfig.getParamShorts; when that map is empty the IndicatorConfig defaults
 * apply. An unknown name returns null. "PV" is the chip distribution (筹码分布): each bar's
 * volume is spread over its price range as a triangle peaked at its average price, and all older
 * chips decay by the bar's turnover (volume / float shares); args are share count, is-index,
 * is-SH-B (3-decimal prices), is-minute-period and the price bucket count.
 * getVersion() names the engine.
 */
#include <jni.h>
#include <math.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define VERSION "indicator-1.0 (" __DATE__ ")"
#define NONE (-9223372036854775808.0)
#define OK(x) ((x) != NONE)
#define MAXL 8

typedef struct { int n; double *o, *h, *l, *c, *v, *a; } Bars;
typedef struct { JNIEnv *env; jobject map; jmethodID get; jmethodID sv; int empty; } Params;
typedef struct { const char *names; int nl; double *line[MAXL]; int color; int *cdata; } Out;

/* ---- parameters ---- */

static int prm(Params *p, const char *name, int def) {
    if (p->empty) return def;
    JNIEnv *env = p->env;
    jstring key = (*env)->NewStringUTF(env, name);
    jobject v = (*env)->CallObjectMethod(env, p->map, p->get, key);
    (*env)->DeleteLocalRef(env, key);
    if (v == NULL) return def;
    int r = (*env)->CallShortMethod(env, v, p->sv);
    (*env)->DeleteLocalRef(env, v);
    return r;
}

/* ---- shared series helpers ---- */

static double *arr(int n) {
    double *d = malloc(sizeof(double) * (n > 0 ? n : 1));
    for (int i = 0; i < n; i++) d[i] = NONE;
    return d;
}

/* simple moving average; valid once p consecutive inputs are valid */
static void ma(const double *x, int n, int p, double *out) {
    double s = 0;
    int run = 0;
    for (int i = 0; i < n; i++) {
        if (!OK(x[i])) { run = 0; s = 0; out[i] = NONE; continue; }
        s += x[i];
        if (++run > p) s -= x[i - p];
        out[i] = (p > 0 && run >= p) ? s / p : NONE;
    }
}

/* Chinese SMA(X, n, m): Y = (m*X + (n-m)*Y') / n, seeded by the first valid X (or seed) */
static void sma(const double *x, int n, int p, int m, double seed, double *out) {
    double y = seed;
    int started = OK(seed);
    for (int i = 0; i < n; i++) {
        if (!OK(x[i])) { out[i] = started ? y : NONE; continue; }
        y = started ? (m * x[i] + (p - m) * y) / p : x[i];
        started = 1;
        out[i] = y;
    }
}

/* exponential moving average, alpha 2/(p+1) */
static void ema(const double *x, int n, int p, double *out) {
    sma(x, n, p + 1, 2, NONE, out);
}

static double hhv(const double *x, int i, int p) {
    double m = x[i];
    for (int k = i - 1; k > i - p && k >= 0; k--) if (x[k] > m) m = x[k];
    return m;
}

static double llv(const double *x, int i, int p) {
    double m = x[i];
    for (int k = i - 1; k > i - p && k >= 0; k--) if (x[k] < m) m = x[k];
    return m;
}

/* rolling sum over p rows; NONE until p rows */
static void sum(const double *x, int n, int p, double *out) {
    ma(x, n, p, out);
    for (int i = 0; i < n; i++) if (OK(out[i])) out[i] *= p;
}

static double ratio(double a, double b, double k) {
    return (!OK(a) || !OK(b) || b == 0) ? NONE : a / b * k;
}

/* ---- indicator families ---- */

/* MA / EMA / VOL / AMOUNT: one average per enabled slot of src */
static void averages(Out *o, Params *p, const double *src, int n, const char *pfx, int cnt,
                     const int *defs, int expo, int first) {
    char key[8];
    for (int i = 0; i < cnt; i++) {
        snprintf(key, sizeof key, "%s%c", pfx, '1' + i);
        int per = prm(p, key, p->empty ? defs[i] : -1);
        if (per <= 0) { free(o->line[first + i]); o->line[first + i] = NULL; continue; } /* unused slot: no line */
        if (expo) ema(src, n, per, o->line[first + i]); else ma(src, n, per, o->line[first + i]);
    }
}

static void kdj(Out *o, Params *p, Bars *b, int slow) {
    int n = b->n, N = prm(p, "N", 9), m1 = prm(p, "M1", 3), m2 = prm(p, "M2", 3);
    double *rsv = arr(n), *k = o->line[0], *d = o->line[1];
    for (int i = 0; i < n; i++) {
        double h = hhv(b->h, i, N), l = llv(b->l, i, N);
        rsv[i] = h > l ? (b->c[i] - l) / (h - l) * 100 : 50;
    }
    if (slow) { /* SLOWKD: K = SMA(SMA(RSV,M1),M2), D = MA(K,M3) */
        double *fk = arr(n);
        sma(rsv, n, m1, 1, 50, fk);
        sma(fk, n, m2, 1, 50, k);
        ma(k, n, prm(p, "M3", 5), d);
        free(fk);
    } else {
        sma(rsv, n, m1, 1, 50, k);
        sma(k, n, m2, 1, 50, d);
        if (o->nl > 2) for (int i = 0; i < n; i++) o->line[2][i] = 3 * k[i] - 2 * d[i];
    }
    free(rsv);
}

static void macd(Out *o, Params *p, Bars *b) {
    int n = b->n;
    double *s = arr(n), *l = arr(n);
    ema(b->c, n, prm(p, "SHORT", 12), s);
    ema(b->c, n, prm(p, "LONG", 26), l);
    for (int i = 0; i < n; i++) o->line[0][i] = s[i] - l[i];
    ema(o->line[0], n, prm(p, "M", 9), o->line[1]);
    for (int i = 0; i < n; i++) o->line[2][i] = 2 * (o->line[0][i] - o->line[1][i]);
    free(s); free(l);
}

/* BIAS, RSI, WR, ROC, MTM, PSY, CCI, BOLL, DMA, TRIX: close-based oscillators */
static void oscillator(Out *o, Params *p, Bars *b, const char *name) {
    int n = b->n;
    double *t = arr(n), *u = arr(n), *c = b->c;
    if (!strcmp(name, "BIAS") || !strcmp(name, "RSI") || !strcmp(name, "WR")) {
        static const char *keys[2][3] = {{"L1", "L2", "L3"}, {"N1", "N2", "N3"}};
        static const int defs[3][3] = {{6, 12, 30}, {6, 12, 24}, {10, 24, 48}};
        int w = name[0] == 'B' ? 0 : name[0] == 'R' ? 1 : 2;
        for (int j = 0; j < 3 && j < o->nl; j++) {
            int N = prm(p, keys[w ? 1 : 0][j], defs[w][j]);
            double *y = o->line[j];
            if (w == 0) {
                ma(c, n, N, t);
                for (int i = 0; i < n; i++) y[i] = OK(t[i]) ? ratio(c[i] - t[i], t[i], 100) : NONE;
            } else if (w == 1) {
                for (int i = 1; i < n; i++) t[i] = fmax(c[i] - c[i - 1], 0), u[i] = fabs(c[i] - c[i - 1]);
                double *a = arr(n), *d = arr(n);
                sma(t, n, N, 1, NONE, a);
                sma(u, n, N, 1, NONE, d);
                for (int i = 0; i < n; i++) y[i] = OK(d[i]) ? (d[i] == 0 ? 0 : a[i] / d[i] * 100) : NONE;
                free(a); free(d);
            } else {
                for (int i = N - 1; i < n; i++) {
                    double h = hhv(b->h, i, N), l = llv(b->l, i, N);
                    y[i] = h > l ? 100 * (h - c[i]) / (h - l) : 0;
                }
            }
        }
    } else if (!strcmp(name, "ROC") || !strcmp(name, "MTM") || !strcmp(name, "PSY")) {
        int roc = name[0] == 'R', psy = name[0] == 'P';
        int N = prm(p, "N", roc ? 12 : psy ? 12 : 6);
        for (int i = 1; i < n; i++) t[i] = c[i] > c[i - 1] ? 1 : 0;
        sum(t, n, N, u);
        for (int i = N; i < n; i++)
            o->line[0][i] = psy ? u[i] / N * 100 : roc ? ratio(c[i] - c[i - N], c[i - N], 100) : c[i] - c[i - N];
        ma(o->line[0], n, psy ? 6 : prm(p, roc ? "M" : "N1", 6), o->line[1]);
    } else if (!strcmp(name, "CCI")) {
        int N = prm(p, "N", 14);
        for (int i = 0; i < n; i++) t[i] = (b->h[i] + b->l[i] + c[i]) / 3;
        ma(t, n, N, u);
        for (int i = N - 1; i < n; i++) {
            double dev = 0;
            for (int k = i - N + 1; k <= i; k++) dev += fabs(t[k] - u[i]);
            dev /= N;
            o->line[0][i] = dev == 0 ? 0 : (t[i] - u[i]) / (0.015 * dev);
        }
    } else if (!strcmp(name, "BOLL")) {
        int N = prm(p, "N", 26);
        double w = prm(p, "P", 20) / 10.0;
        ma(c, n, N, o->line[0]);
        for (int i = N - 1; i < n && N > 1; i++) {
            double m = o->line[0][i], s = 0;
            for (int k = i - N + 1; k <= i; k++) s += (c[k] - m) * (c[k] - m);
            s = sqrt(s / (N - 1));
            o->line[1][i] = m + w * s;
            o->line[2][i] = m - w * s;
        }
    } else if (!strcmp(name, "DMA")) {
        ma(c, n, prm(p, "SHORT", 10), t);
        ma(c, n, prm(p, "LONG", 50), u);
        for (int i = 0; i < n; i++) o->line[0][i] = OK(t[i]) && OK(u[i]) ? t[i] - u[i] : NONE;
        ma(o->line[0], n, prm(p, "M", 10), o->line[1]);
    } else { /* TRIX */
        int N = prm(p, "N", 12);
        ema(c, n, N, t); ema(t, n, N, u); ema(u, n, N, t);
        for (int i = 1; i < n; i++) o->line[0][i] = ratio(t[i] - t[i - 1], t[i - 1], 100);
        ma(o->line[0], n, prm(p, "M", 20), o->line[1]);
    }
    free(t); free(u);
}

/* VR, BRAR, CR, DMI, EMV: sums of up/down movement over N rows */
static void movement(Out *o, Params *p, Bars *b, const char *name) {
    int n = b->n;
    double *x = arr(n), *y = arr(n), *z = arr(n), *sx = arr(n), *sy = arr(n), *sz = arr(n);
    double *h = b->h, *l = b->l, *c = b->c;
    int N = prm(p, "N", !strcmp(name, "DMI") || !strcmp(name, "EMV") ? 14 : 26);
    if (!strcmp(name, "VR")) {
        for (int i = 1; i < n; i++) {
            x[i] = c[i] > c[i - 1] ? b->v[i] : 0;
            y[i] = c[i] < c[i - 1] ? b->v[i] : 0;
            z[i] = c[i] == c[i - 1] ? b->v[i] : 0;
        }
        sum(x, n, N, sx); sum(y, n, N, sy); sum(z, n, N, sz);
        for (int i = 0; i < n; i++) o->line[0][i] = OK(sx[i]) ? ratio(2 * sx[i] + sz[i], 2 * sy[i] + sz[i], 100) : NONE;
        ma(o->line[0], n, 6, o->line[1]);
    } else if (!strcmp(name, "BRAR")) {
        for (int i = 1; i < n; i++) x[i] = fmax(0, h[i] - c[i - 1]), y[i] = fmax(0, c[i - 1] - l[i]);
        sum(x, n, N, sx); sum(y, n, N, sy);
        for (int i = 0; i < n; i++) x[i] = h[i] - b->o[i], y[i] = b->o[i] - l[i];
        sum(x, n, N, sz); sum(y, n, N, x);
        for (int i = 0; i < n; i++) o->line[0][i] = ratio(sx[i], sy[i], 100), o->line[1][i] = ratio(sz[i], x[i], 100);
    } else if (!strcmp(name, "CR")) {
        for (int i = 1; i < n; i++) {
            double mid = (h[i - 1] + l[i - 1]) / 2;
            x[i] = fmax(0, h[i] - mid), y[i] = fmax(0, mid - l[i]);
        }
        sum(x, n, N, sx); sum(y, n, N, sy);
        for (int i = 0; i < n; i++) o->line[0][i] = ratio(sx[i], sy[i], 100);
        static const char *keys[3] = {"M1", "M2", "M3"};
        static const int defs[3] = {5, 10, 20};
        for (int j = 0; j < 3; j++) { /* MAj = REF(MA(CR,Mj), Mj/2.5+1) */
            int m = prm(p, keys[j], defs[j]), s = (int)(m / 2.5) + 1;
            ma(o->line[0], n, m, z);
            for (int i = s; i < n; i++) o->line[j + 1][i] = z[i - s];
        }
    } else if (!strcmp(name, "DMI")) {
        for (int i = 1; i < n; i++) {
            double hd = h[i] - h[i - 1], ld = l[i - 1] - l[i];
            x[i] = fmax(fmax(h[i] - l[i], fabs(h[i] - c[i - 1])), fabs(l[i] - c[i - 1]));
            y[i] = hd > 0 && hd > ld ? hd : 0;
            z[i] = ld > 0 && ld > hd ? ld : 0;
        }
        sum(x, n, N, sx); sum(y, n, N, sy); sum(z, n, N, sz);
        int M = prm(p, "M", 6);
        for (int i = 0; i < n; i++) {
            o->line[0][i] = ratio(sy[i], sx[i], 100);
            o->line[1][i] = ratio(sz[i], sx[i], 100);
            x[i] = OK(o->line[0][i]) && OK(o->line[1][i]) ? ratio(fabs(o->line[1][i] - o->line[0][i]), o->line[1][i] + o->line[0][i], 100) : NONE;
        }
        ma(x, n, M, o->line[2]);
        for (int i = M; i < n; i++) if (OK(o->line[2][i]) && OK(o->line[2][i - M])) o->line[3][i] = (o->line[2][i] + o->line[2][i - M]) / 2;
    } else { /* EMV */
        for (int i = 0; i < n; i++) x[i] = h[i] - l[i];
        ma(b->v, n, N, sx);
        ma(x, n, N, sy);
        for (int i = 1; i < n; i++) {
            double hl = h[i] + l[i], mid = ratio(hl - h[i - 1] - l[i - 1], hl, 100);
            z[i] = OK(sx[i]) && OK(mid) && b->v[i] > 0 && sy[i] > 0 ? mid * (sx[i] / b->v[i]) * x[i] / sy[i] : NONE;
        }
        ma(z, n, N, o->line[0]);
        ma(o->line[0], n, prm(p, "N1", 9), o->line[1]);
    }
    free(x); free(y); free(z); free(sx); free(sy); free(sz);
}

/* SAR(N, STEP/100, MAXP/100): Wilder's stop and reverse; colour +1 rising, -1 falling */
static void sar(Out *o, Params *p, Bars *b) {
    int n = b->n, N = prm(p, "N", 10);
    double step = prm(p, "STEP", 2) / 100.0, mx = prm(p, "MAXP", 20) / 100.0;
    if (N < 1 || n < N) return;
    int i0 = N - 1, up = b->c[i0] >= b->c[0];
    double s = up ? llv(b->l, i0, N) : hhv(b->h, i0, N), ep = up ? hhv(b->h, i0, N) : llv(b->l, i0, N), af = step;
    for (int i = i0; i < n; i++) {
        if (i > i0) {
            s += af * (ep - s);
            if (up) {
                s = fmin(s, fmin(b->l[i - 1], b->l[i > 1 ? i - 2 : i - 1]));
                if (b->l[i] < s) { up = 0; s = ep; ep = b->l[i]; af = step; }
                else if (b->h[i] > ep) { ep = b->h[i]; af = fmin(af + step, mx); }
            } else {
                s = fmax(s, fmax(b->h[i - 1], b->h[i > 1 ? i - 2 : i - 1]));
                if (b->h[i] > s) { up = 1; s = ep; ep = b->h[i]; af = step; }
                else if (b->l[i] < ep) { ep = b->l[i]; af = fmin(af + step, mx); }
            }
        }
        o->line[0][i] = s;
        o->cdata[i] = up ? 1 : -1;
    }
}

/* ---- chip distribution (PV) ---- */

static jobject pv(JNIEnv *env, jclass rc, jmethodID ctor, Bars *b, long long *args, int na) {
    int n = b->n, nb = na > 4 && args[4] >= 10 && args[4] <= 1000 ? (int)args[4] : 100;
    double shares = na > 0 ? (double)args[0] : 0, dec = na > 2 && args[2] ? 1000 : 100;
    if (n == 0) return NULL;
    double lo = b->l[0], hi = b->h[0], avgv = 0;
    for (int i = 0; i < n; i++) lo = fmin(lo, b->l[i]), hi = fmax(hi, b->h[i]), avgv += b->v[i] / n;
    /* indexes (and goods without a share count) assume a 2% mean turnover */
    if ((na > 1 && args[1]) || shares <= 0) shares = avgv * 50;
    if (hi <= lo) hi = lo + 1 / dec;
    double step = (hi - lo) / (nb - 1), *chip = calloc(nb, sizeof(double)), tot = 0;
    for (int i = 0; i < n; i++) {
        double v = b->v[i], t = shares > 0 ? fmin(v / shares, 1) : 1;
        double avg = v > 0 && b->a[i] > 0 ? b->a[i] / v : (b->h[i] + b->l[i] + b->c[i]) / 3;
        double bl = b->l[i], bh = b->h[i];
        if (avg < bl || avg > bh) avg = (bh + bl + b->c[i]) / 3;
        for (int k = 0; k < nb; k++) chip[k] *= 1 - t;
        /* a triangle over [low, high] peaked at the bar's average price */
        double w[1001], ws = 0;
        for (int k = 0; k < nb; k++) {
            double pr = lo + k * step, d = 0;
            if (bh - bl < step) d = fabs(pr - avg) < step / 2 ? 1 : 0;
            else if (pr >= bl && pr <= bh) d = pr <= avg ? (avg > bl ? (pr - bl) / (avg - bl) : 1) : (bh > avg ? (bh - pr) / (bh - avg) : 1);
            w[k] = d + (pr >= bl - step / 2 && pr <= bh + step / 2 ? 1e-9 : 0);
            ws += w[k];
        }
        for (int k = 0; k < nb && ws > 0; k++) chip[k] += v * w[k] / ws;
    }
    for (int k = 0; k < nb; k++) tot += chip[k];
    double close = b->c[n - 1], *rows = malloc(sizeof(double) * nb * 3), cum = 0, cost = 0, win = 0;
    double q[4] = {0.05, 0.15, 0.85, 0.95}, qp[4] = {lo, lo, hi, hi};
    int qi = 0;
    for (int k = 0; k < nb; k++) {
        double pr = lo + k * step, pct = tot > 0 ? chip[k] / tot * 100 : 0;
        rows[k * 3] = pr > close ? pct : 0;      /* PV_S: trapped chips, above the close */
        rows[k * 3 + 1] = pr > close ? 0 : pct;  /* PV_B: profit chips, at or below the close */
        rows[k * 3 + 2] = round(pr * dec) / dec * 1000;
        cost += pr * pct / 100;
        if (pr <= close) win += pct;
        cum += pct / 100;
        while (qi < 4 && cum >= q[qi]) qp[qi++] = pr;
    }
    jstring names = (*env)->NewStringUTF(env, "PV_S,PV_B,PV_J");
    jobject res = (*env)->NewObject(env, rc, ctor, names, nb, -1);
    jdoubleArray ja = (*env)->NewDoubleArray(env, nb * 3);
    (*env)->SetDoubleArrayRegion(env, ja, 0, nb * 3, rows);
    (*env)->CallVoidMethod(env, res, (*env)->GetMethodID(env, rc, "putLineData", "([D)V"), ja);
    jmethodID add = (*env)->GetMethodID(env, rc, "addExOutParam", "(Ljava/lang/String;Ljava/lang/String;)V");
    const char *keys[] = {"m_fPHJ", "m_fHuoLi", "m_f90L", "m_f70L", "m_f70H", "m_f90H", "m_f70", "m_f90"};
    double vals[] = {cost, win, qp[0], qp[1], qp[2], qp[3],
                     qp[2] + qp[1] > 0 ? (qp[2] - qp[1]) / (qp[2] + qp[1]) * 100 : 0,
                     qp[3] + qp[0] > 0 ? (qp[3] - qp[0]) / (qp[3] + qp[0]) * 100 : 0};
    for (int j = 0; j < 8; j++) {
        char buf[32];
        snprintf(buf, sizeof buf, j >= 2 && j < 6 ? (dec > 100 ? "%.3f" : "%.2f") : "%.3f", vals[j]);
        jstring k = (*env)->NewStringUTF(env, keys[j]), v = (*env)->NewStringUTF(env, buf);
        (*env)->CallVoidMethod(env, res, add, k, v);
        (*env)->DeleteLocalRef(env, k); (*env)->DeleteLocalRef(env, v);
    }
    free(chip); free(rows);
    return res;
}

/* ---- JNI entry points ---- */

static const struct { const char *ind, *lines; int color; } TABLE[] = {
    {"MA", "MA1,MA2,MA3,MA4,MA5,MA6,MA7", -1},
    {"EMA", "EMA1,EMA2,EMA3,EMA4", -1},
    {"成交量", "VOLUME,MAVOL1,MAVOL2,MAVOL3,MAVOL4", 0},
    {"成交额", "AMOUNT,MAAMO1,MAAMO2,MAAMO3,MAAMO4", 0},
    {"BIAS", "BIAS1,BIAS2,BIAS3", -1},
    {"MACD", "DIF,DEA,MACD", -1},
    {"KDJ", "K,D,J", -1},
    {"KD", "K,D", -1},
    {"SLOWKD", "K,D", -1},
    {"RSI", "RSI1,RSI2,RSI3", -1},
    {"WR", "WR1,WR2,WR3", -1},
    {"VR", "VR,MAVR", -1},
    {"DMI", "PDI,MDI,ADX,ADXR", -1},
    {"DMA", "DDD,AMA", -1},
    {"TRIX", "TRIX,MATRIX", -1},
    {"BRAR", "BR,AR", -1},
    {"CR", "CR,MA1,MA2,MA3", -1},
    {"EMV", "EMV,MAEMV", -1},
    {"CCI", "CCI", -1},
    {"ROC", "ROC,MAROC", -1},
    {"MTM", "MTM,MAMTM", -1},
    {"PSY", "PSY,PSYMA", -1},
    {"SAR", "SAR", 0},
    {"BOLL", "MID,UPPER,LOWER", -1},
};

static void compute(const char *name, Out *o, Params *p, Bars *b) {
    static const int maDefs[7] = {5, 10, 20, 30, -1, -1, -1}, emaDefs[4] = {5, 10, 20, 60}, volDefs[4] = {5, 10, 20, 30};
    int n = b->n;
    if (!strcmp(name, "MA")) averages(o, p, b->c, n, "P", 7, maDefs, 0, 0);
    else if (!strcmp(name, "EMA")) averages(o, p, b->c, n, "P", 4, emaDefs, 1, 0);
    else if (!strcmp(name, "成交量") || !strcmp(name, "成交额")) {
        const double *src = strcmp(name, "成交量") ? b->a : b->v;
        for (int i = 0; i < n; i++) {
            o->line[0][i] = src[i];
            o->cdata[i] = b->c[i] > b->o[i] ? 1 : b->c[i] < b->o[i] ? -1 : (i > 0 ? (b->c[i] > b->c[i - 1]) - (b->c[i] < b->c[i - 1]) : 0);
        }
        averages(o, p, src, n, "M", 4, volDefs, 0, 1);
    } else if (!strcmp(name, "MACD")) macd(o, p, b);
    else if (!strcmp(name, "KDJ") || !strcmp(name, "KD")) kdj(o, p, b, 0);
    else if (!strcmp(name, "SLOWKD")) kdj(o, p, b, 1);
    else if (!strcmp(name, "SAR")) sar(o, p, b);
    else if (!strcmp(name, "VR") || !strcmp(name, "BRAR") || !strcmp(name, "CR") || !strcmp(name, "DMI") || !strcmp(name, "EMV")) movement(o, p, b, name);
    else oscillator(o, p, b, name);
}

JNIEXPORT jobject JNICALL Java_cn_galvizo_ind_Indicator_calc(JNIEnv *env, jclass cls, jstring jname,
        jobject list, jobject params, jlongArray args) {
    if (jname == NULL || list == NULL) return NULL;
    const char *name = (*env)->GetStringUTFChars(env, jname, NULL);
    int t = -1, pvInd = !strcmp(name, "PV");
    for (int i = 0; i < (int)(sizeof TABLE / sizeof TABLE[0]); i++) if (!strcmp(name, TABLE[i].ind)) t = i;
    jobject res = NULL;
    if (t >= 0 || pvInd) {
        jclass lc = (*env)->FindClass(env, "java/util/List"), ac = (*env)->FindClass(env, "cn/galvizo/sky/libs/chart/layers/ColumnarAtom");
        jmethodID size = (*env)->GetMethodID(env, lc, "size", "()I"), get = (*env)->GetMethodID(env, lc, "get", "(I)Ljava/lang/Object;");
        jfieldID fo = (*env)->GetFieldID(env, ac, "mOpen", "F"), fh = (*env)->GetFieldID(env, ac, "mHigh", "F"),
                 fl = (*env)->GetFieldID(env, ac, "mLow", "F"), fc = (*env)->GetFieldID(env, ac, "mClose", "F"),
                 fv = (*env)->GetFieldID(env, ac, "mVolume", "J"), fa = (*env)->GetFieldID(env, ac, "mAmount", "J");
        Bars b;
        b.n = (*env)->CallIntMethod(env, list, size);
        double *all = malloc(sizeof(double) * 6 * (b.n + 1));
        b.o = all; b.h = all + b.n; b.l = all + 2 * b.n; b.c = all + 3 * b.n; b.v = all + 4 * b.n; b.a = all + 5 * b.n;
        for (int i = 0; i < b.n; i++) {
            jobject at = (*env)->CallObjectMethod(env, list, get, i);
            b.o[i] = (*env)->GetFloatField(env, at, fo); b.h[i] = (*env)->GetFloatField(env, at, fh);
            b.l[i] = (*env)->GetFloatField(env, at, fl); b.c[i] = (*env)->GetFloatField(env, at, fc);
            b.v[i] = (double)(*env)->GetLongField(env, at, fv); b.a[i] = (double)(*env)->GetLongField(env, at, fa);
            (*env)->DeleteLocalRef(env, at);
        }
        jclass rc = (*env)->FindClass(env, "cn/galvizo/ind/CalculatedResult");
        jmethodID ctor = (*env)->GetMethodID(env, rc, "<init>", "(Ljava/lang/String;II)V");
        if (pvInd) {
            long long a[8] = {0};
            int na = args ? (*env)->GetArrayLength(env, args) : 0;
            if (na > 8) na = 8;
            if (na > 0) (*env)->GetLongArrayRegion(env, args, 0, na, (jlong *)a);
            res = pv(env, rc, ctor, &b, a, na);
        } else {
            jclass mc = (*env)->FindClass(env, "java/util/Map"), sc = (*env)->FindClass(env, "java/lang/Short");
            Params p = {env, params, (*env)->GetMethodID(env, mc, "get", "(Ljava/lang/Object;)Ljava/lang/Object;"),
                        (*env)->GetMethodID(env, sc, "shortValue", "()S"), 1};
            if (params != NULL) p.empty = (*env)->CallBooleanMethod(env, params, (*env)->GetMethodID(env, mc, "isEmpty", "()Z"));
            Out o = {TABLE[t].lines, 1, {0}, TABLE[t].color, NULL};
            for (const char *s = o.names; *s; s++) o.nl += *s == ',';
            for (int j = 0; j < o.nl; j++) o.line[j] = arr(b.n);
            o.cdata = calloc(b.n + 1, sizeof(int));
            compute(name, &o, &p, &b);
            char used[160] = "";
            int nu = 0, j = 0;
            for (const char *s = o.names; j < o.nl; j++, s += strcspn(s, ",") + 1) /* names of the lines kept */
                if (o.line[j]) o.line[nu++] = o.line[j], strncat(used, s, strcspn(s, ",")), strcat(used, ",");
            used[strlen(used) - 1] = 0;
            double *rows = malloc(sizeof(double) * (b.n * nu + 1));
            for (int i = 0; i < b.n; i++) for (j = 0; j < nu; j++) rows[i * nu + j] = o.line[j][i];
            o.nl = nu;
            jstring names = (*env)->NewStringUTF(env, used);
            res = (*env)->NewObject(env, rc, ctor, names, b.n, o.color);
            jdoubleArray ja = (*env)->NewDoubleArray(env, b.n * nu);
            (*env)->SetDoubleArrayRegion(env, ja, 0, b.n * nu, rows);
            (*env)->CallVoidMethod(env, res, (*env)->GetMethodID(env, rc, "putLineData", "([D)V"), ja);
            if (o.color >= 0) {
                jintArray ci = (*env)->NewIntArray(env, b.n);
                (*env)->SetIntArrayRegion(env, ci, 0, b.n, (jint *)o.cdata);
                (*env)->CallVoidMethod(env, res, (*env)->GetMethodID(env, rc, "putColorData", "([I)V"), ci);
            }
            for (int j = 0; j < o.nl; j++) free(o.line[j]);
            free(o.cdata); free(rows);
        }
        free(all);
    }
    (*env)->ReleaseStringUTFChars(env, jname, name);
    return res;
}

JNIEXPORT jstring JNICALL Java_cn_galvizo_ind_Indicator_getVersion(JNIEnv *env, jclass cls) {
    return (*env)->NewStringUTF(env, VERSION);
}
