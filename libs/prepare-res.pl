#!/usr/bin/perl
# Unpacks every library AAR (target/aar-files/<artifact>.aar) to target/aar/<artifact>/, and copies its
# res/ folder to target/res/<artifact>/,
# rewritten so that Debian's aapt (API 29 framework) reads it, and lists in target/aapt-libs.txt the
# folders and Java packages that aapt must package and make an R class for.
use strict;
use warnings;
use File::Copy;
use File::Path qw(make_path);

my ($files, $aars, $out, $list) = @ARGV;
for my $aar (sort glob("$files/*.aar")) {
    my ($name) = $aar =~ m{([^/]+)\.aar$};
    make_path("$aars/$name");
    system("cd '$aars/$name' && jar xf '$aar'") == 0 or die "unpacking $aar failed";
}
open(my $lst, '>', $list) or die "$list: $!";
for my $dir (sort glob("$aars/*")) {
    next unless -f "$dir/AndroidManifest.xml";
    my $name = (split m{/}, $dir)[-1];
    my $manifest = slurp("$dir/AndroidManifest.xml");
    my ($package) = $manifest =~ /package="([^"]+)"/;
    my $hasR = -s "$dir/R.txt";
    my $res = "$dir/res";
    my $copied = 0;
    if (-d $res) {
        for my $sub (sort glob("$res/*")) {
            my $folder = (split m{/}, $sub)[-1];
            my @quals = split /-/, $folder;
            shift @quals;
            next if grep { /^v(\d+)$/ && $1 >= 30 } @quals;
            next if @quals && ($quals[0] =~ /^[a-z]{2,3}$/ && $quals[0] !~ /^(land|port|car|watch|long|night|ldpi|mdpi|hdpi|ldrtl|ldltr)$/ || $quals[0] =~ /^b\+/);
            make_path("$out/$name/$folder");
            for my $file (glob("$sub/*")) {
                my $base = (split m{/}, $file)[-1];
                my $text = slurp($file);
                $text = rewrite($text, $folder) if $base =~ /\.xml$/;
                open(my $fh, '>', "$out/$name/$folder/$base") or die $!;
                binmode $fh;
                print $fh $text;
                close $fh;
                $copied++;
            }
        }
    }
    print $lst ($copied ? "$out/$name" : "-") . " $package\n" if $copied || $hasR;
}
close $lst;

sub rewrite {
    my ($text, $folder) = @_;
    if ($folder =~ /^values/) {
        $text =~ s{<id name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;
        $text =~ s{<id name="([^"]+)">\s*</id>}{<item type="id" name="$1"/>}g;
        $text =~ s{<macro\b[^>]*/>}{}g;
        $text =~ s{<macro\b.*?</macro>}{}gs;
        $text =~ s{<dimen name="([^"]+)">\s*(-?[\d.]+)%\s*</dimen>}{"<item name=\"$1\" type=\"dimen\" format=\"float\">" . ($2 / 100) . "</item>"}ge;
        $text =~ s{<attr name="android:lStar"\s*/>}{<attr name="android_lStar" format="float"/>}g;
        $text =~ s{(<declare-styleable\b.*?</declare-styleable>)}{styleable($1)}gse;
    } elsif ($folder =~ /^layout/) {
        $text =~ s{"\@id/}{"\@+id/}g;
    }
    return $text;
}

sub styleable {
    my ($block) = @_;
    my %seen;
    $block =~ s{(<attr\b[^>]*?(/>|>.*?</attr>))}{attr($1, \%seen)}gse;
    return $block;
}

sub attr {
    my ($element, $seen) = @_;
    my ($name) = $element =~ /name="([^"]+)"/;
    return '' if $seen->{$name}++;
    $element =~ s{\s+format="[^"]*"}{} if $name =~ /^android:/;
    return $element;
}

sub slurp {
    my ($path) = @_;
    open(my $fh, '<', $path) or die "$path: $!";
    binmode $fh;
    local $/;
    my $text = <$fh>;
    close $fh;
    return $text;
}
