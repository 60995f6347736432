/*
 * A Hilt module installed in the singleton component that supplies a Play Core ReviewManager built
 * from the application context; the provider has no scope annotation, so the method runs on each
 * injection.
 */
package de.elletec.plus.functionality.core.inappreview.di

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
class InAppReviewModule {
    @Provides
    fun provideReviewManager(@ApplicationContext context: Context): ReviewManager =
        ReviewManagerFactory.create(context)
}
