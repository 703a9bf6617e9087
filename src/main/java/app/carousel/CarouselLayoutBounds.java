/*
 * Exposes five int bounds of a CarouselLayoutManager through the u_2 accessors c, d, e, f and g.
 * The type picks one of two formulas for each: one for type 0 and one for every other type. Values
 * are read from the layout manager on each call, so they follow its current state rather than a
 * stored snapshot.
 */
package app.carousel;

import A2.h0_2;

import B2.u_2;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselLayoutBounds extends u_2 {
    public final int type;
    public final CarouselLayoutManager layoutManager;

    public CarouselLayoutBounds(CarouselLayoutManager layoutManager2, int type2) {
        // type 1 uses orientation 0, every other type orientation 1
        super(type2 == 1 ? 0 : 1);
        this.type = type2;
        this.layoutManager = layoutManager2;
    }

    @Override
    public final int e() {
        // Example: with n = 1080 and I() = 40, type 0 returns 1040 and any other type returns
        // 1080.
        switch (this.type) {
            case 0:
                {
                    h0_2 manager = this.layoutManager;
                    return manager.n - manager.I();
                }
            default:
                return this.layoutManager.n;
        }
    }

    @Override
    public final int g() {
        switch (this.type) {
            case 0:
                return 0;
            default:
                return this.layoutManager.J();
        }
    }

    @Override
    public final int f() {
        switch (this.type) {
            case 0:
                return 0;
            default:
                {
                    CarouselLayoutManager carouselLayoutManager = this.layoutManager;
                    // The result depends on H0() at call time: n when it returns true, otherwise
                    // 0.
                    if (carouselLayoutManager.H0()) {
                        return carouselLayoutManager.n;
                    }
                    return 0;
                }
        }
    }

    @Override
    public final int d() {
        switch (this.type) {
            case 0:
                return this.layoutManager.H();
            default:
                return 0;
        }
    }

    @Override
    public final int c() {
        switch (this.type) {
            case 0:
                return this.layoutManager.o;
            default:
                {
                    // Example: o = 2000 and G() = 120 give 1880 for types other than 0, while type
                    // 0 returns o unchanged.
                    h0_2 manager = this.layoutManager;
                    return manager.o - manager.G();
                }
        }
    }
}
