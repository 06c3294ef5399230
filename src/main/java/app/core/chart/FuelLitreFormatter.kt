package app.core.chart

class FuelLitreFormatter : f.g.b.a.f.d_2 {

    override fun a(
        value: Float,
        axis: f.g.b.a.d.a
    ): String {

        // The raw Float string gets a fixed " L" suffix, so 20 shows as "20.0 L".
        return value.toString() + " L"
    }
}
