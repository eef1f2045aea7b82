// The Dagger component of QRCodeScanComponent, as Dagger's processor makes it.
package com.telrofen.welcome_sdk.ui.camera.qr_code;

import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.telrofen.welcome_sdk.commons.components.IncodeWelcomeRepositoryComponent;
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository;
import com.telrofen.welcome_sdk.ui.camera.CameraActivity_MembersInjector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@DaggerGenerated
public final class DaggerQRCodeScanComponent {
    private DaggerQRCodeScanComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private QRCodeScanPresenterModule qRCodeScanPresenterModule;
        private IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent;

        private Builder() {
        }

        public Builder qRCodeScanPresenterModule(QRCodeScanPresenterModule qRCodeScanPresenterModule) {
            this.qRCodeScanPresenterModule = Preconditions.checkNotNull(qRCodeScanPresenterModule);
            return this;
        }

        public Builder incodeWelcomeRepositoryComponent(IncodeWelcomeRepositoryComponent incodeWelcomeRepositoryComponent) {
            this.incodeWelcomeRepositoryComponent = Preconditions.checkNotNull(incodeWelcomeRepositoryComponent);
            return this;
        }

        public QRCodeScanComponent build() {
            Preconditions.checkBuilderRequirement(qRCodeScanPresenterModule, QRCodeScanPresenterModule.class);
            Preconditions.checkBuilderRequirement(incodeWelcomeRepositoryComponent, IncodeWelcomeRepositoryComponent.class);
            return new QRCodeScanComponentImpl(qRCodeScanPresenterModule, incodeWelcomeRepositoryComponent);
        }
    }

    private static final class QRCodeScanComponentImpl implements QRCodeScanComponent {
        private final IncodeWelcomeRepositoryComponent component;
        private final Provider<QRCodeScanPresenter> qRCodeScanPresenterProvider;

        private QRCodeScanComponentImpl(QRCodeScanPresenterModule module, IncodeWelcomeRepositoryComponent component) {
            this.component = component;
            Provider<IncodeWelcomeRepository> repositoryProvider = () -> Preconditions.checkNotNullFromComponent(component.getIncodeRepository());
            Provider<BarcodeDetector> barcodeDetectorProvider = () -> Preconditions.checkNotNullFromComponent(component.getBarcodeDetector());
            this.qRCodeScanPresenterProvider = QRCodeScanPresenter_Factory.create(repositoryProvider, barcodeDetectorProvider,
                    QRCodeScanPresenterModule_ProvideQRCodeScanViewFactory.create(module));
        }

        @Override
        public void inject(QRCodeScanActivity activity) {
            CameraActivity_MembersInjector.injectVideoStreamingManager(activity,
                    Preconditions.checkNotNullFromComponent(component.videoStreamingManager()));
            QRCodeScanActivity_MembersInjector.injectQrCodeScanPresenter(activity, qRCodeScanPresenterProvider.get());
        }
    }
}
