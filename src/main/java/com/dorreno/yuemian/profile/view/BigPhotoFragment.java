/*
 * Shows one pager entry as either an image or a playable video, chosen by the "type" argument. For
 * "atlasImage", Glide loads the url into the image view. For "atlasVideo", the same url serves as
 * the thumbnail source and the player source, and playback starts only from the play button.
 * onPause pauses the player, onStop releases it and shows the play button again, and onDestroyView
 * drops the binding.
 */
package com.dorreno.yuemian.profile.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dorreno.yuemian.R;
import com.dorreno.yuemian.base.BaseFragment;
import com.dorreno.yuemian.base.EmptyPresenter;
import com.dorreno.yuemian.databinding.FragmentBigPhotoBinding;
import com.dorreno.yuemian.dkplayer.IjkPlayerNewFactory;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import xyz.doikki.videocontroller.StandardVideoController;
import xyz.doikki.videoplayer.player.BaseVideoView;

/**
 * 大图显示
 */
public class BigPhotoFragment extends BaseFragment<EmptyPresenter> {
    private static final Logger log = LoggerFactory.getLogger(BigPhotoFragment.class);
    private FragmentBigPhotoBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBigPhotoBinding.inflate(inflater, container, false);
        // Both arguments are required: a missing bundle or a null type throws here. A type
        // matching neither value leaves the views as the layout sets them.
        String url = getArguments().getString("url");
        String type = getArguments().getString("type");
        if (type.equals("atlasImage")) {
            binding.ivBigPhoto.setVisibility(View.VISIBLE);
            binding.rlVpVideo.setVisibility(View.GONE);
            // If the load fails, the launcher icon is shown instead of the photo.
            Glide.with(requireActivity()).load(url)
                    .error(R.mipmap.ic_launcher) // 设置错误图片
                    .into(binding.ivBigPhoto);
        } else if (type.equals("atlasVideo")) {
            binding.ivBigPhoto.setVisibility(View.GONE);
            binding.rlVpVideo.setVisibility(View.VISIBLE);
            Glide.with(this).load(url).into(binding.ivThumb);
            binding.playerVp.setUrl(url);
            // The player factory and controller are set before the tap, so start() below can play
            // at once.
            binding.playerVp.setPlayerFactory(IjkPlayerNewFactory.create());
            StandardVideoController controller = new StandardVideoController(requireActivity());
            controller.addDefaultControlComponent(null, false);
            binding.playerVp.setVideoController(controller);
            binding.playerVp.setOnStateChangeListener(new BaseVideoView.OnStateChangeListener() {
                @Override
                public void onPlayStateChanged(int playState) {
                    // Idle, playing and paused all hide the thumbnail; prepared and error only
                    // log, so the thumbnail keeps its current visibility in those states.
                    switch (playState) {
                        case BaseVideoView.STATE_IDLE:
                            log.error("STATE_IDLE "+hashCode());
                            binding.ivThumb.setVisibility(View.GONE);

                            break;
                        case BaseVideoView.STATE_PLAYING:
                            log.error("STATE_PLAYING "+hashCode());
                            binding.ivThumb.setVisibility(View.GONE);
                            break;
                        case BaseVideoView.STATE_PAUSED:
                            log.error("STATE_PAUSED "+hashCode());
                            binding.ivThumb.setVisibility(View.GONE);
                            break;
                        case BaseVideoView.STATE_PREPARED:
                            log.error("STATE_PREPARED "+hashCode());
                            break;
                        case BaseVideoView.STATE_ERROR:
                            log.error("STATE_ERROR "+hashCode());
                            break;
                    }
                }

                @Override
                public void onPlayerStateChanged(int playerState) {
                }
            });
            // This is the only place playback starts; the button stays hidden until onStop shows
            // it again.
            binding.ivPlayerBtn.setOnClickListener(v -> {

                binding.playerVp.start();
                binding.ivPlayerBtn.setVisibility(View.GONE);
            });


        }


        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared so the fragment keeps no references to views after they are destroyed.
        binding = null;
    }

    @Override
    public EmptyPresenter getmPresenterInstance() {
        return new EmptyPresenter();
    }

    @Override
    public void onPause() {
        super.onPause();
        // This also runs for image pages, where playerVp exists in the layout but was never given
        // a url.
        binding.playerVp.pause();
    }

    @Override
    public void onStop() {
        super.onStop();
        // After release the play button is shown again, so playback resumes only through another
        // tap.
        binding.playerVp.release();
        binding.ivPlayerBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
