/*
 * Click callback for a home-screen entity. It reads the entity's URL and, when the URL is present,
 * passes it with an analytics label to the captured two-argument handler. Index 0 uses the tile
 * label and any other index uses the carousel label.
 */
package app.dispatch5;

import kotlin.Unit;

import io.uad.template.domain.entity.home.ComponentEntity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HomeItemClickHandler implements Function0<Object> {

    public final int index;
    public final ComponentEntity entity;
    public final Function2 onClick;

    public HomeItemClickHandler(ComponentEntity entity, Function2 onClick, int index) {
        this.index = index;
        this.entity = entity;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0 -> {
                String url = entity.getUrl();
                // A null URL skips the handler entirely, but Unit is still returned, so the caller
                // sees the same result either way.
                if (url != null) {
                    onClick.invoke(url, "home_tile_click");
                }

                return Unit.INSTANCE;
            }
            default -> {
                String url = entity.getUrl();

                if (url != null) {
                    onClick.invoke(url, "home_carousel_click");
                }

                return Unit.INSTANCE;
            }
        }
    }
}
