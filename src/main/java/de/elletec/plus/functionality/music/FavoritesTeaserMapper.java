/*
 * Adapts PrepareFirstLevelFavoritesUseCase.resolveWidget to a UnaryOperator by binding a favorites
 * list at construction, so every widget passed to apply is resolved against that same list.
 */
package de.elletec.plus.functionality.music;

import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMusicBase;

import java.util.List;
import java.util.function.Function;
import java.util.function.UnaryOperator;

// Applies PrepareFirstLevelFavoritesUseCase's widget mapping with a fixed favorites list.
public final class FavoritesTeaserMapper implements UnaryOperator {

    /**
     * This is the caller's list as passed in, not a copy.
     */
    public final List favorites;

    public FavoritesTeaserMapper(List favorites) {
        this.favorites = favorites;
    }

    @Override
    public final Object apply(Object entity) {
        // Any input that is not a TeaserWidgetMusicBase fails this cast with ClassCastException.
        return PrepareFirstLevelFavoritesUseCase.resolveWidget(favorites, (TeaserWidgetMusicBase) entity);
    }

    @Override
    public Function andThen(Function after) {
        return UnaryOperator.super.andThen(after);
    }

    @Override
    public Function compose(Function before) {
        return UnaryOperator.super.compose(before);
    }
}
